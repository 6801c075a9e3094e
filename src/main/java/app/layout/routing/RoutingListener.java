package app.layout.routing;

import app.base.GraphEdge;

/**
 * Told by a router when it replaces an edge by a path of edges and back, and around the routing
 * of an edge.
 */
public interface RoutingListener {
  void assignLabels(GraphEdge edge, GraphEdge[] path);

  void joinLabelLists(GraphEdge[] path, GraphEdge edge);

  void beforeRouting(GraphEdge edge, Segment[] xsegs, Segment[] ysegs);

  void afterRouting(GraphEdge edge, Segment[] xsegs, Segment[] ysegs);
}
