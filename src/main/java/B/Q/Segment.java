package B.Q;

/**
 * A straight piece of an edge path.
 */
public class Segment {
    private final M from;
    private final M to;

    public Segment(final M from, final M to) {
        this.from = from;
        this.to = to;
    }

    /** The bounding box. */
    public p a() {
        final double x = Math.min(from.B(), to.B());
        final double y = Math.min(from.a(), to.a());
        return new p(x, y, Math.abs(from.B() - to.B()), Math.abs(from.a() - to.a()));
    }
}
