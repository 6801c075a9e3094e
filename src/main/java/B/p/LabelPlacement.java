package B.p;

/**
 * Where an edge label wants to be: a position code along the edge (1 near the source, 2 near the
 * target, 4 centre, 8 at the source, 16 at the target, 31 anywhere), a side (0 on the edge,
 * 1 left of it, 2 right of it, seen from source to target) and its distance to the edge.
 */
public class LabelPlacement {
    private final byte position;
    private final int side;
    private final double distance;

    public LabelPlacement(final byte position, final int side, final double distance) {
        this.position = position;
        this.side = side;
        this.distance = distance;
    }

    public byte getPosition() {
        return position;
    }

    public boolean isLeftOfEdge() {
        return side == 1;
    }

    public boolean isRightOfEdge() {
        return side == 2;
    }

    public boolean isOnEdge() {
        return side == 0;
    }

    public boolean isAtSource() {
        return position == 8;
    }

    public boolean isNearSource() {
        return position == 1;
    }

    public boolean isAtTarget() {
        return position == 16;
    }

    public boolean isNearTarget() {
        return position == 2;
    }

    public double getDistance() {
        return distance;
    }
}
