/*
 * Edge realizer with a straightness value, 0.1 by default.
 */
package app.graph.realizer;

public class QuadCurveEdgeRealizer extends EdgeRealizer {
  public double straightness = 0.1;
}
