package B.B;

/**
 * A node.
 */
public class U extends B.base.GraphNode {
    /** The adjacent edges. */
    public r a_7() {
        return new r(edges());
    }
}
