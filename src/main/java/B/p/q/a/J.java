package B.p.q.a;

/**
 * An obstacle or cell: a rectangle with a crossing cost. Footprints start and end at them.
 */
public class J {
    private final B.Q.p r;
    final ab cost;

    public J(final B.Q.p r, final ab cost) {
        this.r = r;
        this.cost = cost;
    }

    public B.Q.p a() {
        return r;
    }

    /** The side of the rectangle: its x-interval for a top or bottom side, else its y-interval. */
    public Bh a(final Ds side) {
        final aF i = side.horizontal ? new aF(r.s(), r.s() + r.B()) : new aF(r.D(), r.D() + r.a_4());
        return new Bh(i, i, null);
    }
}
