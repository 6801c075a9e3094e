package app.graphml.io;

import app.graph.realizer.GroupNodeRealizer;

/**
 * Group nodes; whether they are closed is written by the group handlers.
 */
public class GroupSerializer extends RealizerSerializer {
  public GroupSerializer() {
    super("group", GroupNodeRealizer.class, new String[0]);
  }
}
