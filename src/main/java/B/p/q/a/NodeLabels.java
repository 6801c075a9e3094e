package B.p.q.a;

public class NodeLabels {
    private NodeLabels() {
    }

    /** The box of a node label, placed at its node. */
    public static B.Q.Rect bounds(final B.p.NodeLabelLayout label, final B.p.NodeLayout node) {
        final B.Q.Rect r = label.box;
        return new B.Q.Rect(node.getX() + r.getX(), node.getY() + r.getY(), r.getWidth(), r.getHeight());
    }
}
