/*
 * Writes a shape realizer's shape as data, unless it equals the value in a new ShapeNodeRealizer.
 */
package app.graphml.io;

import app.graph.realizer.ShapeNodeRealizer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

public class ShapeOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, ShapeNodeRealizer.class, "shape", data);
  }
}
