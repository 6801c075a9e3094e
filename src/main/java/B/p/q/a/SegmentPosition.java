package B.p.q.a;

/**
 * The position of a path segment: the lane across its direction, the interval along it, and its
 * axis.
 */
public class SegmentPosition {
    private final Interval lane;
    private final Interval along;
    private final Object axis;

    public SegmentPosition(final Interval lane, final Interval along, final Object axis) {
        this.lane = lane;
        this.along = along;
        this.axis = axis;
    }

    public Interval lane() {
        return lane;
    }

    public Interval along() {
        return along;
    }

    /** The lane width. */
    public double laneWidth() {
        return lane.length();
    }

    public Object axis() {
        return axis;
    }

    /** Whether the lanes overlap. */
    public boolean overlaps(final SegmentPosition other) {
        return Interval.intersection(lane, other.lane).length() >= 0d;
    }

    /** The common lane, along both intervals. */
    public static SegmentPosition common(final SegmentPosition x, final SegmentPosition y) {
        return new SegmentPosition(Interval.intersection(x.lane, y.lane), Interval.span(x.along, y.along), y.axis);
    }
}
