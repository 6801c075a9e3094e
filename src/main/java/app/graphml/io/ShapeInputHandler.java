/*
 * Reads a shape realizer's shape from the data, removing the entry, and sets it only on a
 * ShapeNodeRealizer.
 */
package app.graphml.io;

import app.graph.realizer.ShapeNodeRealizer;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

public class ShapeInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    RealizerFields.read(item, ShapeNodeRealizer.class, "shape", data);
  }
}
