package layout.seriesparallel.placement;

import layout.base.GraphEdge;
import layout.base.GraphNode;
import layout.seriesparallel.LayoutGraph;

import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the routing context of a placement run: no edges are merged into routes, so every
 * edge is its own route edge and no node starts or ends a route.
 */
class RouteContext {
  RouteContext(LayoutGraph graph, PlacementContext context) {
  }

  GraphEdge getRouteEdge(GraphEdge edge) {
    return edge;
  }

  boolean isStartNode(GraphNode node) {
    return false;
  }

  boolean isEndNode(GraphNode node) {
    return false;
  }

  void dispose() {
  }

  static Rectangle2D createBounds(LayoutGraph graph, GraphNode node, double x, double y, double width, double height) {
    return new Rectangle2D.Double(x, y, width, height);
  }
}
