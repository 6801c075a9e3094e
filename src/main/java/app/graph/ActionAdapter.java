/*
 * Adapts a named Swing action to ViewActions: every action event calls the owner's execute with
 * code 2 and the target the owner resolves from the event.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionAdapter extends AbstractAction {
   private final ViewActions owner;

   ActionAdapter(ViewActions owner, String name) {
      super(name);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent ev) {
      this.owner.execute((byte)2, this.owner.targetOf(ev));
   }
}
