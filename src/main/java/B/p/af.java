package B.p;

/**
 * An edge label to route around: its size, its placement descriptor, the offset it gets in its
 * label box and the direction the label handler gets for it.
 */
public class af {
    private final double w;
    private final double h;
    private final ai placement;
    public double x;
    public double y;
    public BT dir;

    public af(final double w, final double h, final ai placement) {
        this.w = w;
        this.h = h;
        this.placement = placement;
    }

    public double s() {
        return w;
    }

    public double a_4() {
        return h;
    }

    public ai a_6() {
        return placement;
    }

    /** The offset relative to the box origin. */
    public void a(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
