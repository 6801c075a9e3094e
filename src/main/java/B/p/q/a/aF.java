package B.p.q.a;

/**
 * A closed interval [lo, hi].
 */
public class aF {
    final double lo;
    final double hi;

    public aF(final double lo, final double hi) {
        this.lo = lo;
        this.hi = hi;
    }

    /** The length, negative for an empty intersection. */
    public double s() {
        return hi - lo;
    }

    public double a() {
        return (lo + hi) / 2d;
    }

    /** The intersection. */
    public static aF a_6(final aF x, final aF y) {
        return new aF(Math.max(x.lo, y.lo), Math.min(x.hi, y.hi));
    }

    /** The span covering both. */
    public static aF a(final aF x, final aF y) {
        return new aF(Math.min(x.lo, y.lo), Math.max(x.hi, y.hi));
    }

    /** The rectangle with x-interval x and y-interval y. */
    public static B.Q.p a_7(final aF x, final aF y) {
        return new B.Q.p(x.lo, y.lo, x.s(), y.s());
    }
}
