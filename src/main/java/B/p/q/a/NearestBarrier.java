package B.p.q.a;

public class NearestBarrier {
    private NearestBarrier() {
    }

    /** The nearest barrier at or before c, or c if there is none. */
    public static double before(final double c, final boolean vertical, final Barriers b) {
        return nearest(c, vertical ? b.xs : b.ys, -1d);
    }

    /** The nearest barrier at or after c, or c if there is none. */
    public static double after(final double c, final boolean vertical, final Barriers b) {
        return nearest(c, vertical ? b.xs : b.ys, 1d);
    }

    private static double nearest(final double c, final double[] cs, final double sign) {
        double r = c;
        double best = Double.POSITIVE_INFINITY;
        for (int i = 0; i < cs.length; i++) {
            final double d = (cs[i] - c) * sign;
            if (d >= 0d && d < best) {
                best = d;
                r = cs[i];
            }
        }
        return r;
    }
}
