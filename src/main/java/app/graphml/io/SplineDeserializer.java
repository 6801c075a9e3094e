/*
 * Spline edge kind, named "spline", with no fields of its own.
 */
package app.graphml.io;

import app.graph.realizer.SplineEdgeRealizer;

public class SplineDeserializer extends RealizerDeserializer {
  public SplineDeserializer() {
    super("spline", SplineEdgeRealizer.class, new String[0]);
  }
}
