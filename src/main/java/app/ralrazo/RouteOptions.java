package app.ralrazo;

import B.base.DataMap;
import app.graph.GraphEdge;

/**
 * Options of a {@link Router} run: stacking on or off, the group key per edge, and per edge the
 * cost record the router reads back.
 */
public class RouteOptions {
  private boolean stacking;
  private final double penalty = 10d;
  private final DataMap specs = new DataMap();
  private final DataMap costs = new DataMap();

  /** With stacking on, edges from one node with one group key are routed as a group. */
  public void setStacking(boolean stacking) {
    this.stacking = stacking;
  }

  boolean usesStacking() {
    return stacking;
  }

  /** Puts the edge in the group of the key at its source node; null for none. */
  public void setGroup(GraphEdge edge, Object key) {
    specs.set(edge, new RouteSpec(key));
  }

  RouteSpec getRouteSpec(GraphEdge edge) {
    return (RouteSpec) specs.get(edge);
  }

  void setEdgeCost(GraphEdge edge, EdgeInfo info) {
    costs.set(edge, info);
  }

  EdgeInfo getEdgeCost(GraphEdge edge) {
    return (EdgeInfo) costs.get(edge);
  }

  /** The penalty applies while stacking. */
  boolean isActive() {
    return stacking;
  }

  /** The cost of a route point that its group has not fixed. */
  double getPenalty() {
    return penalty;
  }

  /** The options are their own mode. */
  RouteOptions getMode() {
    return this;
  }

  /** The kind of pass in which group anchors are offered for moving: the routing pass, 0. */
  int getKind() {
    return 0;
  }
}
