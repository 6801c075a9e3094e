/*
 * Edge realizer with an arc height field, 10 by default.
 */
package app.graph.realizer;

public class ArcEdgeRealizer extends EdgeRealizer {
  public double arcHeight = 10;
}
