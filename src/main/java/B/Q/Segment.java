package B.Q;

/**
 * A straight piece of an edge path.
 */
public class Segment {
    private final Point from;
    private final Point to;

    public Segment(final Point from, final Point to) {
        this.from = from;
        this.to = to;
    }

    /** The bounding box. */
    public Rect getBounds() {
        final double x = Math.min(from.getX(), to.getX());
        final double y = Math.min(from.getY(), to.getY());
        return new Rect(x, y, Math.abs(from.getX() - to.getX()), Math.abs(from.getY() - to.getY()));
    }
}
