package app.graph.realizer;

/**
 * An edge drawn as a Bezier curve with its bends as control points.
 */
public class BezierEdgeRealizer extends EdgeRealizer {
}
