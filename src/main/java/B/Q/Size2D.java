/*
 * Holds a fixed width and height, which Rect extends by adding a location.
 */
package B.Q;

/**
 * A width and a height.
 */
public class Size2D {
    private final double w;
    private final double h;

    public Size2D(final double w, final double h) {
        this.w = w;
        this.h = h;
    }

    public double getWidth() {
        return w;
    }

    public double getHeight() {
        return h;
    }
}
