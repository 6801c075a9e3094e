/*
 * Reads the fill field of a node's Marker from the data map through RealizerFields, by name.
 */
package app.graphml.io;

import app.graph.Marker;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

public class FillInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    RealizerFields.read(item, Marker.class, "fill", data);
  }
}
