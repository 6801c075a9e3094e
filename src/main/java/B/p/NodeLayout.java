/*
 * Holds a node's box in package-private fields that LayoutGraph writes, and returns that box as a
 * new Rect on each call.
 */
package B.p;

/**
 * The box of a node, and its labels.
 */
public class NodeLayout {
    double x;
    double y;
    double w;
    double h;
    public NodeLabelLayout[] labels;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return w;
    }

    public double getHeight() {
        return h;
    }

    public B.Q.Rect bounds() {
        return new B.Q.Rect(x, y, w, h);
    }
}
