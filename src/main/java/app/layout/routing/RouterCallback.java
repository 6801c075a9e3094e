package app.layout.routing;

import app.base.GraphEdge;
import app.base.GraphNode;
import app.layout.LayoutGraph;

/**
 * What a router offers the parts it drives.
 */
public interface RouterCallback {
  LayoutGraph getGraph();

  void addListener(RoutingListener listener);

  void removeListener(RoutingListener listener);

  boolean isIgnored(GraphEdge edge);

  void addLabelNode(GraphNode node);
}
