/*
 * Moves an edge realizer's sourcePort and targetPort fields between the item and the data map
 * through RealizerFields, writing on output and reading back on input.
 */
package app.graph;

import app.graph.realizer.EdgeRealizer;
import app.graphml.io.RealizerFields;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes and reads where an edge meets its ends, relative to their centres.
 */
public class LayoutIoHandler implements InputHandler, OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, EdgeRealizer.class, "sourcePort", data);
    RealizerFields.write(item, EdgeRealizer.class, "targetPort", data);
  }

  public void read(InputContext context, Object item, Map data) {
    // Uses the same two field names as write, so data written here reads back into the same
    // fields.
    RealizerFields.read(item, EdgeRealizer.class, "sourcePort", data);
    RealizerFields.read(item, EdgeRealizer.class, "targetPort", data);
  }
}
