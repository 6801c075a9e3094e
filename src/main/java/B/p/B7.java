package B.p;

/**
 * A port candidate: offset (x, y) from the centre of its box, on the side given by the mask
 * (1 top, 2 bottom, 4 right, 8 left).
 */
public class B7 {
    public final double x;
    public final double y;
    public final int side;

    private B7(final double x, final double y, final int side) {
        this.x = x;
        this.y = y;
        this.side = side;
    }

    public static B7 a(final double x, final double y, final int side) {
        return new B7(x, y, side);
    }

    public String toString() {
        return "side " + side + " at " + new B.Q.M(x, y);
    }
}
