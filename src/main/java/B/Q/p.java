package B.Q;

/**
 * An axis-parallel rectangle: location (s, D) and size.
 */
public class p extends f {
    private final double x;
    private final double y;

    public p(final double x, final double y, final double w, final double h) {
        super(w, h);
        this.x = x;
        this.y = y;
    }

    public p(final M location, final f size) {
        this(location.B(), location.a(), size.B(), size.a_4());
    }

    public double s() {
        return x;
    }

    public double D() {
        return y;
    }

    public M a_5() {
        return new M(x, y);
    }

    /** The gap between the two rectangles, 0 where they touch or overlap. */
    public double a(final p o) {
        final double dx = Math.max(0d, Math.max(o.x - (x + B()), x - (o.x + o.B())));
        final double dy = Math.max(0d, Math.max(o.y - (y + a_4()), y - (o.y + o.a_4())));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** Whether o lies inside this rectangle. */
    public boolean a_6(final p o) {
        return o.x >= x && o.y >= y && o.x + o.B() <= x + B() && o.y + o.a_4() <= y + a_4();
    }

    public String toString() {
        return "[" + x + ", " + y + ", " + B() + " x " + a_4() + "]";
    }
}
