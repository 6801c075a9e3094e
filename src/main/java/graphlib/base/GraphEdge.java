/*
 * Adds target(), which returns the inherited target as this package's GraphNode.
 */
package graphlib.base;

public class GraphEdge extends B.base.GraphEdge {
  public GraphNode target() {
    return (GraphNode) getTarget();
  }
}
