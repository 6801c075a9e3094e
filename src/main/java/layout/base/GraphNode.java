package layout.base;

import layout.seriesparallel.LayoutGraph;

public class GraphNode extends B.base.GraphNode {
  public LayoutGraph getGraph() {
    return (LayoutGraph) super.getGraph();
  }

  public EdgeCursor inEdges() {
    return EdgeCursor.of(super.inEdges());
  }

  public EdgeCursor outEdges() {
    return EdgeCursor.of(super.outEdges());
  }
}
