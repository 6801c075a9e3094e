package B.p;

/**
 * A port candidate: offset (x, y) from the centre of its box, on the side given by the mask
 * (1 top, 2 bottom, 4 right, 8 left).
 */
public class PortCandidate {
    public final double x;
    public final double y;
    public final int side;

    private PortCandidate(final double x, final double y, final int side) {
        this.x = x;
        this.y = y;
        this.side = side;
    }

    public static PortCandidate create(final double x, final double y, final int side) {
        return new PortCandidate(x, y, side);
    }

    public String toString() {
        return "side " + side + " at " + new B.Q.Point(x, y);
    }
}
