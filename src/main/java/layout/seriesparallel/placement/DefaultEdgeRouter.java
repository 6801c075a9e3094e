package layout.seriesparallel.placement;

import layout.seriesparallel.EdgeBundleEntry;
import layout.seriesparallel.EdgeRouter;
import layout.seriesparallel.LabelSide;
import layout.seriesparallel.LayoutGraph;

/**
 * Stand-in entry preparer: entry boxes are kept axis-parallel as they are, for every side.
 */
class DefaultEdgeRouter implements EdgeRouter {
  public void apply(LayoutGraph graph, EdgeBundleEntry entry, LabelSide side) {
  }
}
