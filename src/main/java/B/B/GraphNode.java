package B.B;

/**
 * A node.
 */
public class GraphNode extends B.base.GraphNode {
    /** The adjacent edges. */
    public EdgeCursor getEdgeCursor() {
        return new EdgeCursor(edges());
    }
}
