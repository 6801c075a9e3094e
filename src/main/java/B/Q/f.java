package B.Q;

/**
 * A width and a height.
 */
public class f {
    private final double w;
    private final double h;

    public f(final double w, final double h) {
        this.w = w;
        this.h = h;
    }

    public double B() {
        return w;
    }

    public double a_4() {
        return h;
    }
}
