/*
 * Edge realizer adding nothing; only its class tells its kind.
 */
package app.graph.realizer;

public class BezierEdgeRealizer extends EdgeRealizer {
}
