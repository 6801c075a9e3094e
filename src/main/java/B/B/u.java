package B.B;

/**
 * An edge.
 */
public class u extends B.base.GraphEdge {
    public U a_6() {
        return (U) getSource();
    }

    public U B_4() {
        return (U) getTarget();
    }
}
