package app.ralrazo;

import app.graph.GraphEdge;

/**
 * The cost record of a grouped edge: it wraps the router's own record for the edge.
 */
class CostHolder extends EdgeInfo {
  private final EdgeInfo info;

  CostHolder(StackAligner aligner, EdgeInfo info, GraphEdge edge) {
    super(info.getCost());
    this.info = info;
  }

  static EdgeInfo value(CostHolder holder) {
    return holder.info;
  }
}
