/*
 * Describes the realizer kind "arc" as ArcEdgeRealizer with the single field arcHeight.
 */
package app.graphml.io;

import app.graph.realizer.ArcEdgeRealizer;

public class ArcDeserializer extends RealizerDeserializer {
  public ArcDeserializer() {
    super("arc", ArcEdgeRealizer.class, new String[] {"arcHeight"});
  }
}
