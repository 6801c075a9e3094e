/*
 * Describes the node realizer kind "component" as ComponentNodeRealizer with its component field.
 */
package app.graphml.io;

import app.graph.realizer.ComponentNodeRealizer;

public class ComponentSerializer extends RealizerSerializer {
  public ComponentSerializer() {
    super("component", ComponentNodeRealizer.class, new String[] {"component"});
  }
}
