package B.p;

/**
 * Node insets: D left, Q right, s top, O bottom.
 */
public class u {
    /** Key of the provider: node to its insets. */
    public static final Object B = "u.B";
    public static final u a = new u(0d, 0d, 0d, 0d);

    public final double D;
    public final double Q;
    public final double s;
    public final double O;

    public u(final double left, final double right, final double top, final double bottom) {
        D = left;
        Q = right;
        s = top;
        O = bottom;
    }
}
