package B.Q;

/**
 * An immutable point.
 */
public class M {
    public static final M D = new M(0d, 0d);

    private final double x;
    private final double y;

    public M(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double B() {
        return x;
    }

    public double a() {
        return y;
    }

    /** A copy moved by (dx, dy). */
    public M a_6(final double dx, final double dy) {
        return new M(x + dx, y + dy);
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
