/*
 * On each click, runs the Action stored under "HELP_ACTION_KEY" in the clicked component's client
 * properties, with that component as source and "help" as command.
 */
package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;

/** Runs the help action a clicked label holds under "HELP_ACTION_KEY". */
class HelpMouseListener extends MouseAdapter {

  public void mouseClicked(MouseEvent e) {
    JComponent label = (JComponent) e.getComponent();
    ((Action) label.getClientProperty("HELP_ACTION_KEY")).actionPerformed(new ActionEvent(
        label, ActionEvent.ACTION_PERFORMED, "help"));
  }
}
