package B.Q;

/**
 * An axis-parallel rectangle: location (getX, getY) and size.
 */
public class Rect extends Size2D {
    private final double x;
    private final double y;

    public Rect(final double x, final double y, final double w, final double h) {
        super(w, h);
        this.x = x;
        this.y = y;
    }

    public Rect(final Point location, final Size2D size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    /** The gap between the two rectangles, 0 where they touch or overlap. */
    public double distance(final Rect o) {
        final double dx = Math.max(0d, Math.max(o.x - (x + getWidth()), x - (o.x + o.getWidth())));
        final double dy = Math.max(0d, Math.max(o.y - (y + getHeight()), y - (o.y + o.getHeight())));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** Whether o lies inside this rectangle. */
    public boolean contains(final Rect o) {
        return o.x >= x && o.y >= y && o.x + o.getWidth() <= x + getWidth() && o.y + o.getHeight() <= y + getHeight();
    }

    public String toString() {
        return "[" + x + ", " + y + ", " + getWidth() + " x " + getHeight() + "]";
    }
}
