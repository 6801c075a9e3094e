/*
 * Describes the realizer kind "bezier" as BezierEdgeRealizer, with no fields of its own.
 */
package app.graphml.io;

import app.graph.realizer.BezierEdgeRealizer;

public class BezierDeserializer extends RealizerDeserializer {
  public BezierDeserializer() {
    super("bezier", BezierEdgeRealizer.class, new String[0]);
  }
}
