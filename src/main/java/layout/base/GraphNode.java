/*
 * Node of a series-parallel LayoutGraph; getGraph casts its graph, and inEdges and outEdges put
 * the inherited cursors' toList results into layout EdgeCursors.
 */
package layout.base;

import layout.seriesparallel.LayoutGraph;

public class GraphNode extends B.base.GraphNode {
  public LayoutGraph getGraph() {
    return (LayoutGraph) super.getGraph();
  }

  public EdgeCursor inEdges() {
    return new EdgeCursor(super.inEdges().toList());
  }

  public EdgeCursor outEdges() {
    return new EdgeCursor(super.outEdges().toList());
  }
}
