package app.graph;

import B.base.GraphNode;

/** The node a hit test found, or none. */
public class HitResult {
  private final GraphNode node;

  HitResult(GraphNode node) {
    this.node = node;
  }

  public boolean hasNode() {
    return node != null;
  }

  public GraphNode getNode() {
    return node;
  }
}
