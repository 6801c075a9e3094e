package B.B;

/**
 * An edge cursor over a snapshot, so edges may be hidden while it runs.
 */
public class EdgeCursor extends B.base.Cursor {
    public EdgeCursor(final B.base.EdgeCursor edges) {
        super(edges.toList());
    }

    public GraphEdge edge() {
        return (GraphEdge) current();
    }
}
