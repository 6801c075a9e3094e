/*
 * Reads a group node's closed flag from the data, removing the entry, and sets it only when the
 * node's realizer is a GroupNodeRealizer.
 */
package app.graphml.io;

import app.graph.realizer.GroupNodeRealizer;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

public class GroupInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    RealizerFields.read(item, GroupNodeRealizer.class, "closed", data);
  }
}
