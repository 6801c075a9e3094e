/*
 * An immutable coordinate pair. moveBy returns a new point and leaves this one unchanged, so
 * shared points such as ORIGIN stay fixed.
 */
package B.Q;

/**
 * An immutable point.
 */
public class Point {
    public static final Point ORIGIN = new Point(0d, 0d);

    private final double x;
    private final double y;

    public Point(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** A copy moved by (dx, dy). */
    public Point moveBy(final double dx, final double dy) {
        return new Point(x + dx, y + dy);
    }

    public String toString() {
        // For example, x 1.5 and y 2 print as (1.5, 2.0).
        return "(" + x + ", " + y + ")";
    }
}
