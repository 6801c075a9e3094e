package B.B;

/**
 * An edge cursor over a snapshot, so edges may be hidden while it runs.
 */
public class r extends M {
    public r(final B.base.EdgeCursor edges) {
        super(edges.toList());
    }

    public u a() {
        return (u) a_4();
    }
}
