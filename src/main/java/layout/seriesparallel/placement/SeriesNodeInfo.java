package layout.seriesparallel.placement;

import layout.base.GraphEdge;

/**
 * Marks a node that sits on an edge of the decomposition.
 */
interface SeriesNodeInfo {
  GraphEdge getEdge();
}
