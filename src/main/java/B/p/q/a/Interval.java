package B.p.q.a;

/**
 * A closed interval [lo, hi].
 */
public class Interval {
    final double lo;
    final double hi;

    public Interval(final double lo, final double hi) {
        this.lo = lo;
        this.hi = hi;
    }

    /** The length, negative for an empty intersection. */
    public double length() {
        return hi - lo;
    }

    public double center() {
        return (lo + hi) / 2d;
    }

    /** The intersection. */
    public static Interval intersection(final Interval x, final Interval y) {
        return new Interval(Math.max(x.lo, y.lo), Math.min(x.hi, y.hi));
    }

    /** The span covering both. */
    public static Interval span(final Interval x, final Interval y) {
        return new Interval(Math.min(x.lo, y.lo), Math.max(x.hi, y.hi));
    }

    /** The rectangle with x-interval x and y-interval y. */
    public static B.Q.Rect rectangle(final Interval x, final Interval y) {
        return new B.Q.Rect(x.lo, y.lo, x.length(), y.length());
    }
}
