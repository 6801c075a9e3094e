package app.ralrazo;

import app.graph.EdgeCursor;
import app.graph.GraphEdge;

import java.util.HashMap;
import java.util.List;

/**
 * One routing pass of the {@link Router}: its edges, the edge being routed and the routes made so
 * far. It answers for the pass under the names the aligners use: routes by edge, the options and
 * settings, and which cells a route may use.
 */
class Arrangement {
  private final LayoutContext layout;
  private final List edges;
  private final HashMap routes = new HashMap();
  private GraphEdge currentEdge;

  Arrangement(LayoutContext layout, List edges) {
    this.layout = layout;
    this.edges = edges;
  }

  EdgeCursor getEdges() {
    return new EdgeCursor(edges);
  }

  /** The edge being routed. */
  GraphEdge getCurrentEdge() {
    return currentEdge;
  }

  void setCurrentEdge(GraphEdge edge) {
    currentEdge = edge;
  }

  Arrangement getNodeRoutes() {
    return this;
  }

  Arrangement getRouteStore() {
    return this;
  }

  EdgeRoutes getEdgeRoutes(GraphEdge edge) {
    return (EdgeRoutes) routes.get(edge);
  }

  void setEdgeRoutes(GraphEdge edge, EdgeRoutes edgeRoutes) {
    routes.put(edge, edgeRoutes);
  }

  RouteList getRouteList(GraphEdge edge) {
    EdgeRoutes r = getEdgeRoutes(edge);
    return r == null ? null : r.anchors;
  }

  RouteList getRouteListForNode(GraphEdge edge) {
    return getRouteList(edge);
  }

  RouteOptions getOptions() {
    return layout.getOptions();
  }

  LayoutContext getSettings() {
    return layout;
  }

  /** The pass is its own state. */
  Arrangement getState() {
    return this;
  }

  /** The kind of the pass: the stand-in router runs one routing pass, 0. */
  int getKind() {
    return 0;
  }

  /** The pass locks no cell. */
  boolean isLocked(LayoutNode cell) {
    return false;
  }

  /** The cell of a node is closed to the current edge unless the node is one of its ends. */
  boolean isExcluded(LayoutNode cell) {
    List tags = (List) cell.getProperty(NodeKeys.PRIMARY_TAGS);
    return tags != null && !tags.contains(currentEdge.getSourceNode()) && !tags.contains(currentEdge.getTargetNode());
  }

  boolean isAllowed(LayoutNode cell) {
    return !isExcluded(cell);
  }
}
