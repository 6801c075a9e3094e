package B.B;

/**
 * A list of nodes.
 */
public class NodeList extends B.base.NodeCollection {
    public NodeCursor cursor() {
        return new NodeCursor(this);
    }
}
