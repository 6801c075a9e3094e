/*
 * Holds an edge's graph, its position in the graph's edge list and its two ends. Graph writes all
 * of these fields directly.
 */
package B.base;

public class GraphEdge {
  Graph graph;
  int index;
  GraphNode source;
  GraphNode target;

  public Graph getGraph() {
    return graph;
  }

  public int index() {
    return index;
  }

  public GraphNode getSource() {
    return source;
  }

  public GraphNode getTarget() {
    return target;
  }

  /**
   * Any node that is not the source yields the source. For a loop edge, the node itself comes
   * back.
   */
  public GraphNode opposite(GraphNode n) {
    return n == source ? target : source;
  }
}
