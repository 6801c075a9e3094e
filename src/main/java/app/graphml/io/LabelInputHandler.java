/*
 * Takes the label entry out of the data and, when there is one, has the context's LabelFactory
 * attach it to the item.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

public class LabelInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    Object v = data.remove("label");
    if (v != null) {
      ((LabelFactory) context.lookup(LabelFactory.class)).createLabel(context, item, (String) v);
    }
  }
}
