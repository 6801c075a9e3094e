/*
 * Extends GraphNode with per-node search state: fixed and visited flags, an owning NodeOwner and a
 * minimum cost. The state is read and written only through static package-private accessors that
 * take the node as an argument, and each setter returns the value it stored.
 */
package app.ralrazo;

import app.graph.Graph;
import app.graph.GraphNode;

class PlacedNode extends GraphNode {

  private boolean fixed;
  private boolean visited;

  private NodeOwner owner;

  /**
   * Starts at Double.MAX_VALUE, so until it is set, any finite cost compares below it.
   */
  private double minCost = Double.MAX_VALUE;

  PlacedNode(final Graph graph) {
    super(graph);
  }

  static NodeOwner getOwner(final PlacedNode node) {
    return node.owner;
  }

  static NodeOwner setOwner(final PlacedNode node, final NodeOwner owner) {
    return node.owner = owner;
  }

  static double setMinCost(final PlacedNode node, final double cost) {
    return node.minCost = cost;
  }

  static boolean setVisited(final PlacedNode node, final boolean state) {
    return node.visited = state;
  }

  static double getMinCost(final PlacedNode node) {
    return node.minCost;
  }

  static boolean isFixed(final PlacedNode node) {
    return node.fixed;
  }

  static boolean setFixed(final PlacedNode node, final boolean state) {
    return node.fixed = state;
  }

  static boolean isVisited(final PlacedNode node) {
    return node.visited;
  }
}
