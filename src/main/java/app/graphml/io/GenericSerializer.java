/*
 * Describes the node realizer kind "generic" as GenericNodeRealizer with its configuration field.
 */
package app.graphml.io;

import app.graph.realizer.GenericNodeRealizer;

public class GenericSerializer extends RealizerSerializer {
  public GenericSerializer() {
    super("generic", GenericNodeRealizer.class, new String[] {"configuration"});
  }
}
