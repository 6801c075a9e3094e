package layout.seriesparallel.placement;

import layout.base.EdgeLookup;

/**
 * The record of a decomposition node; type 0 stands for the one edge its mapping gives for its key.
 */
interface DecompositionNode {
  int getType();

  Object getKey();

  EdgeLookup getMapping();
}
