/*
 * Quad curve edge kind, named "quadcurve", with its straightness field written and read as data.
 */
package app.graphml.io;

import app.graph.realizer.QuadCurveEdgeRealizer;

public class QuadCurveDeserializer extends RealizerDeserializer {
  public QuadCurveDeserializer() {
    super("quadcurve", QuadCurveEdgeRealizer.class, new String[] {"straightness"});
  }
}
