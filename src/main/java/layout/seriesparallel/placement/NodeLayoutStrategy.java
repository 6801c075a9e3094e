package layout.seriesparallel.placement;

import layout.base.GraphNode;

/**
 * Lays out one decomposition node and returns its shape.
 */
interface NodeLayoutStrategy {
  NodeShape layoutNode(GraphNode node, PlacementContext pc);
}
