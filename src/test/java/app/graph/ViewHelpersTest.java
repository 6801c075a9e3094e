/*
 * Tests two view helpers: an action made by ViewActions, and the view's record of its last mouse
 * event.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class ViewHelpersTest {
  final DrawingView view = new DrawingView(new ViewGraph());

  @Test
  void actionRunsCommandTwoOnTheEventSource() {
    final ArrayList runs = new ArrayList();
    ViewActions actions = new ViewActions() {
      public void execute(byte code, Object target) {
        runs.add(code + " " + (target == view));
      }
    };
    // The "redraw" action calls execute with code 2 and the event's source view as the target,
    // which logs "2 true".
    actions.createAction("redraw").actionPerformed(new ActionEvent(view, 0, "redraw"));
    assertEquals("[2 true]", runs.toString());
  }

  @Test
  void viewKeepsItsLastMouseEvent() {
    MouseEvent press = new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
    MouseEvent move = new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 7, 7, 0, false);
    view.dispatchEvent(press);
    view.dispatchEvent(move);
    // The later move replaces the press, so only the latest event is kept.
    assertSame(move, view.lastMouse.lastEvent);
  }
}
