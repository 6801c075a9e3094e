package graphlib.base;

public class GraphNode extends B.base.GraphNode {
  /** The out-edges, then the in-edges. */
  public EdgeCursor edges() {
    return new EdgeCursor(super.edges().toList());
  }
}
