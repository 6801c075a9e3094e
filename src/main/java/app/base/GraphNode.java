package app.base;

/**
 * A node of a layout graph, seen by the layout packages.
 */
public class GraphNode extends app.graph.GraphNode {
  public GraphEdge firstInEdge() {
    return (GraphEdge) super.firstInEdge();
  }

  public GraphEdge firstOutEdge() {
    return (GraphEdge) super.firstOutEdge();
  }

  /** The first out-edge, else the first in-edge, as {@code edges()} lists them. */
  public GraphEdge firstEdge() {
    return firstOutEdge() != null ? firstOutEdge() : firstInEdge();
  }
}
