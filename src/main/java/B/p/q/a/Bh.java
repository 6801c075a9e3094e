package B.p.q.a;

/**
 * The position of a path segment: the lane across its direction, the interval along it, and its
 * axis.
 */
public class Bh {
    private final aF lane;
    private final aF along;
    private final Object axis;

    public Bh(final aF lane, final aF along, final Object axis) {
        this.lane = lane;
        this.along = along;
        this.axis = axis;
    }

    public aF a_5() {
        return lane;
    }

    public aF s() {
        return along;
    }

    /** The lane width. */
    public double B() {
        return lane.s();
    }

    public Object a() {
        return axis;
    }

    /** Whether the lanes overlap. */
    public boolean s(final Bh o) {
        return aF.a_6(lane, o.lane).s() >= 0d;
    }

    /** The common lane, along both intervals. */
    public static Bh B(final Bh x, final Bh y) {
        return new Bh(aF.a_6(x.lane, y.lane), aF.a(x.along, y.along), y.axis);
    }
}
