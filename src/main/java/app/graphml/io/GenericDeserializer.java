/*
 * Describes the edge realizer kind "generic" as GenericEdgeRealizer with its configuration field.
 */
package app.graphml.io;

import app.graph.realizer.GenericEdgeRealizer;

public class GenericDeserializer extends RealizerDeserializer {
  public GenericDeserializer() {
    super("generic", GenericEdgeRealizer.class, new String[] {"configuration"});
  }
}
