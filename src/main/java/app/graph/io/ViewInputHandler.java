/*
 * Reads an item's selected flag from the data map by passing the ItemRealizer class and the field
 * name "selected" to RealizerFields.read.
 */
package app.graph.io;

import app.graph.realizer.ItemRealizer;
import app.graphml.io.RealizerFields;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

public class ViewInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    RealizerFields.read(item, ItemRealizer.class, "selected", data);
  }
}
