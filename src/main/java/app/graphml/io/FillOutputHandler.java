/*
 * Writes the fill field of a node's Marker into the data map through RealizerFields, by name.
 */
package app.graphml.io;

import app.graph.Marker;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

public class FillOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, Marker.class, "fill", data);
  }
}
