/*
 * Edge realizer adding nothing; RealizerFactory gives it to new edges.
 */
package app.graph.realizer;

public class PolyLineEdgeRealizer extends EdgeRealizer {
}
