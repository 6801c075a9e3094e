/*
 * Edge that returns its source and target cast to this package's GraphNode.
 */
package app.base;

public class GraphEdge extends app.graph.GraphEdge {
  public GraphNode source() {
    return (GraphNode) getSource();
  }

  public GraphNode target() {
    return (GraphNode) getTarget();
  }
}
