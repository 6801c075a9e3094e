package B.p.d;

/**
 * A layout stage run on the graph, with the settings its caller hands it.
 */
public abstract class i {
    /** Key of the provider: node to the area it may be moved in. */
    public static final Object a4 = "i.a4";

    protected byte mode;
    protected byte order;
    protected double spacing;
    protected int rounds;

    public void s(final byte b) {
        mode = b;
    }

    public void D(final byte b) {
        order = b;
    }

    public void a(final double d) {
        spacing = d;
    }

    public void a(final int n) {
        rounds = n;
    }

    public abstract void doLayout(B.p.aq g);
}
