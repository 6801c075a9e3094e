package app.ralrazo;

import app.graph.GraphEdge;

/**
 * An edge with its route.
 */
class NodeEdge {
  final GraphEdge edge;
  final RouteList routes;

  NodeEdge(StackAligner aligner, GraphEdge edge, RouteList routes) {
    this.edge = edge;
    this.routes = routes;
  }
}
