/*
 * Overrides the node and edge factories to build this package's GraphNode and GraphEdge and
 * narrows createNode, createEdge, nodes, edges and the map factories to this package's types.
 */
package graphlib.base;

/**
 * The graph core of {@code B.base} under this package's names: its nodes, edges, cursors and maps.
 */
public class Graph extends B.base.Graph {
  protected B.base.GraphNode newNode() {
    return new GraphNode();
  }

  protected B.base.GraphEdge newEdge() {
    return new GraphEdge();
  }

  /**
   * The cast relies on the superclass building nodes through the newNode override, and createEdge
   * likewise relies on newEdge.
   */
  public GraphNode createNode() {
    return (GraphNode) super.createNode();
  }

  public GraphEdge createEdge(B.base.GraphNode source, B.base.GraphNode target) {
    return (GraphEdge) super.createEdge(source, target);
  }

  public NodeCursor nodes() {
    return new NodeCursor(super.nodes().toList());
  }

  public EdgeCursor edges() {
    return new EdgeCursor(super.edges().toList());
  }

  public NodeGeometryMap createNodeMap() {
    return new NodeGeometryMap();
  }

  public EdgeDataMap createEdgeMap() {
    return new EdgeDataMap();
  }

  /**
   * Disposing only clears the map, since createNodeMap ties no map to the graph.
   */
  public void disposeNodeMap(NodeGeometryMap map) {
    map.clear();
  }
}
