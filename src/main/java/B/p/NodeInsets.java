package B.p;

/**
 * Node insets: left, right, top and bottom.
 */
public class NodeInsets {
    /** Key of the provider: node to its insets. */
    public static final Object KEY = "NodeInsets.KEY";
    public static final NodeInsets ZERO = new NodeInsets(0d, 0d, 0d, 0d);

    public final double left;
    public final double right;
    public final double top;
    public final double bottom;

    public NodeInsets(final double leftInset, final double rightInset, final double topInset, final double bottomInset) {
        left = leftInset;
        right = rightInset;
        top = topInset;
        bottom = bottomInset;
    }
}
