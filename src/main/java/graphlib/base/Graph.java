package graphlib.base;

import B.base.Cursor;
import java.util.ArrayList;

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

  public GraphNode createNode() {
    return (GraphNode) super.createNode();
  }

  public GraphEdge createEdge(B.base.GraphNode source, B.base.GraphNode target) {
    return (GraphEdge) super.createEdge(source, target);
  }

  public NodeCursor nodes() {
    return new NodeCursor(items(super.nodes()));
  }

  public EdgeCursor edges() {
    return new EdgeCursor(items(super.edges()));
  }

  public NodeGeometryMap createNodeMap() {
    return new NodeGeometryMap();
  }

  public EdgeDataMap createEdgeMap() {
    return new EdgeDataMap();
  }

  public void disposeNodeMap(NodeGeometryMap map) {
    map.clear();
  }

  static ArrayList items(Cursor c) {
    ArrayList list = new ArrayList();
    for (c.toFirst(); c.ok(); c.next()) {
      list.add(c.current());
    }
    return list;
  }
}
