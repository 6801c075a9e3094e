package app.graph;

public class GraphNode extends B.base.GraphNode implements Node {
  public GraphNode() {
  }

  /** Makes the node and puts it into the graph. */
  public GraphNode(Graph graph) {
    graph.reInsertNode(this);
  }
}
