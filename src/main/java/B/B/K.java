package B.B;

/**
 * A list of nodes.
 */
public class K extends B.base.NodeCollection {
    public g a_12() {
        return new g(this);
    }
}
