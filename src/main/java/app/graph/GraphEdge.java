/*
 * Gives an edge's ends typed as this package's GraphNode, by casting.
 */
package app.graph;

public class GraphEdge extends B.base.GraphEdge {
  public GraphNode getSourceNode() {
    return (GraphNode) getSource();
  }

  public GraphNode getTargetNode() {
    return (GraphNode) getTarget();
  }
}
