package B.p.q.a;

/**
 * A segment of a collected path: its direction, the rectangle it covers and its extent.
 */
public class Dr {
    private final B.p.BT dir;
    private B.Q.p r;
    private double extent;

    public Dr(final B.p.BT dir, final B.Q.p r, final double extent) {
        this.dir = dir;
        this.r = r;
        this.extent = extent;
    }

    public double a_5() {
        return extent;
    }

    public static double a(final Dr d) {
        return d.extent;
    }

    public B.p.BT a() {
        return dir;
    }

    public B.Q.p a_4() {
        return r;
    }

    /** Covers o too and grows the extent by len. */
    public void a(final B.Q.p o, final double len) {
        r = BN.a(r, o);
        extent += len;
    }

    /** The point at distance t from the start, on the centre line. */
    public B.Q.M a(final double t) {
        final double cx = r.s() + r.B() / 2d;
        final double cy = r.D() + r.a_4() / 2d;
        if (dir == B.p.BT.a) {
            return new B.Q.M(r.s() + t, cy);
        }
        if (dir == B.p.BT.Q) {
            return new B.Q.M(r.s() + r.B() - t, cy);
        }
        if (dir == B.p.BT.B) {
            return new B.Q.M(cx, r.D() + t);
        }
        return new B.Q.M(cx, r.D() + r.a_4() - t);
    }
}
