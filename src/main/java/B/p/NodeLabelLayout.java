package B.p;

/**
 * The box of a node label, relative to the node's location.
 */
public class NodeLabelLayout {
    public final B.Q.Rect box;

    public NodeLabelLayout(final B.Q.Rect box) {
        this.box = box;
    }
}
