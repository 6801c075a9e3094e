package B.p.d;

/**
 * A layout stage run on the graph, with the settings its caller hands it.
 */
public abstract class LayoutStage {
    /** Key of the provider: node to the area it may be moved in. */
    public static final Object ALLOWED_AREA_KEY = "LayoutStage.ALLOWED_AREA_KEY";

    protected byte mode;
    protected byte order;
    protected double spacing;
    protected int rounds;

    public void setMode(final byte b) {
        mode = b;
    }

    public void setOrder(final byte b) {
        order = b;
    }

    public void setSpacing(final double d) {
        spacing = d;
    }

    public void setRounds(final int n) {
        rounds = n;
    }

    public abstract void doLayout(B.p.LayoutGraph g);
}
