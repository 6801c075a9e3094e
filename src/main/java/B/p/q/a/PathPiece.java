package B.p.q.a;

/**
 * A piece of a path: its direction, position and the cell it runs in.
 */
public class PathPiece {
    private final B.p.Direction dir;
    private SegmentPosition pos;
    private final Obstacle cell;

    public PathPiece(final B.p.Direction dir, final SegmentPosition pos, final Obstacle cell) {
        this.dir = dir;
        this.pos = pos;
        this.cell = cell;
    }

    public B.p.Direction direction() {
        return dir;
    }

    public SegmentPosition position() {
        return pos;
    }

    public void setPosition(final SegmentPosition position) {
        pos = position;
    }

    public Obstacle cell() {
        return cell;
    }
}
