package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Runs numbered commands on a view or graph. {@link #createAction} gives a Swing action that
 * runs command 2 on the event's source.
 */
public abstract class ViewActions {
  public Action createAction(String name) {
    return new ActionAdapter(this, name);
  }

  public Object targetOf(ActionEvent ev) {
    return ev.getSource();
  }

  public abstract void execute(byte code, Object target);
}
