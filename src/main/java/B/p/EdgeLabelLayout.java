package B.p;

/**
 * The placed box of an edge label.
 */
public class EdgeLabelLayout {
    public final B.Q.Rect box;

    public EdgeLabelLayout(final B.Q.Rect box) {
        this.box = box;
    }
}
