package B.p;

/**
 * An edge label to route around: its size, its placement descriptor, the offset it gets in its
 * label box and the direction the label handler gets for it.
 */
public class EdgeLabel {
    private final double w;
    private final double h;
    private final LabelPlacement placement;
    public double x;
    public double y;
    public Direction dir;

    public EdgeLabel(final double w, final double h, final LabelPlacement placement) {
        this.w = w;
        this.h = h;
        this.placement = placement;
    }

    public double getWidth() {
        return w;
    }

    public double getHeight() {
        return h;
    }

    public LabelPlacement getPlacement() {
        return placement;
    }

    /** The offset relative to the box origin. */
    public void setOffset(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
