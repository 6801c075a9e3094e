package B.p.q.a;

/**
 * An obstacle or cell: a rectangle with a crossing cost. Footprints start and end at them.
 */
public class Obstacle {
    private final B.Q.Rect bounds;
    final CrossingCost cost;

    public Obstacle(final B.Q.Rect bounds, final CrossingCost cost) {
        this.bounds = bounds;
        this.cost = cost;
    }

    public B.Q.Rect bounds() {
        return bounds;
    }

    /** The side of the rectangle: its x-interval for a top or bottom side, else its y-interval. */
    public SegmentPosition side(final CellSide side) {
        final Interval span = side.horizontal ? new Interval(bounds.getX(), bounds.getX() + bounds.getWidth()) : new Interval(bounds.getY(), bounds.getY() + bounds.getHeight());
        return new SegmentPosition(span, span, null);
    }
}
