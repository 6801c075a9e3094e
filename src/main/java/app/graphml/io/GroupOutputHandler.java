/*
 * Writes a group realizer's closed flag as data, skipping it when it equals the value in a new
 * GroupNodeRealizer.
 */
package app.graphml.io;

import app.graph.realizer.GroupNodeRealizer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

public class GroupOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, GroupNodeRealizer.class, "closed", data);
  }
}
