package app.ralrazo;

import app.layout.LayoutGraph;

/**
 * What a run of the router works with: its graph, its options and the router.
 */
class LayoutContext {
  private final LayoutGraph graph;
  private final RouteOptions options;
  private final Router router;

  LayoutContext(LayoutGraph graph, RouteOptions options, Router router) {
    this.graph = graph;
    this.options = options;
    this.router = router;
  }

  LayoutGraph getGraph() {
    return graph;
  }

  RouteOptions getOptions() {
    return options;
  }

  Router getRouter() {
    return router;
  }
}
