package B.p;

/**
 * The box of a node, and its labels.
 */
public class z {
    double x;
    double y;
    double w;
    double h;
    public Dc[] labels;

    public double s() {
        return x;
    }

    public double a_7() {
        return y;
    }

    public double B_6() {
        return w;
    }

    public double D() {
        return h;
    }

    public B.Q.p bounds() {
        return new B.Q.p(x, y, w, h);
    }
}
