package B.p.q.a;

/**
 * A segment of a collected path: its direction, the rectangle it covers and its extent.
 */
public class PathSegment {
    private final B.p.Direction dir;
    private B.Q.Rect bounds;
    private double extent;

    public PathSegment(final B.p.Direction dir, final B.Q.Rect bounds, final double extent) {
        this.dir = dir;
        this.bounds = bounds;
        this.extent = extent;
    }

    public double extent() {
        return extent;
    }

    public B.p.Direction direction() {
        return dir;
    }

    public B.Q.Rect bounds() {
        return bounds;
    }

    /** Covers o too and grows the extent by len. */
    public void extend(final B.Q.Rect o, final double len) {
        bounds = BN.union(bounds, o);
        extent += len;
    }

    /** The point at distance t from the start, on the centre line. */
    public B.Q.Point pointAt(final double t) {
        final double cx = bounds.getX() + bounds.getWidth() / 2d;
        final double cy = bounds.getY() + bounds.getHeight() / 2d;
        if (dir == B.p.Direction.RIGHT) {
            return new B.Q.Point(bounds.getX() + t, cy);
        }
        if (dir == B.p.Direction.LEFT) {
            return new B.Q.Point(bounds.getX() + bounds.getWidth() - t, cy);
        }
        if (dir == B.p.Direction.DOWN) {
            return new B.Q.Point(cx, bounds.getY() + t);
        }
        return new B.Q.Point(cx, bounds.getY() + bounds.getHeight() - t);
    }
}
