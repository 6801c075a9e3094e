package B.p.q.a;

public class LaneDirection {
    private LaneDirection() {
    }

    /** The direction across dir that leads from lane from to lane to. */
    public static B.p.Direction between(final SegmentPosition from, final SegmentPosition to, final B.p.Direction dir) {
        final boolean up = to.lane().center() < from.lane().center();
        if (dir.isHorizontal()) {
            return up ? B.p.Direction.UP : B.p.Direction.DOWN;
        }
        return up ? B.p.Direction.LEFT : B.p.Direction.RIGHT;
    }
}
