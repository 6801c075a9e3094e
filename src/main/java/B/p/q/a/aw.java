package B.p.q.a;

/**
 * The router's settings.
 */
public class aw {
    final aR search = new aR();
    final BB obstacles = new BB();
    D7 barriers;
    boolean edgeLabels;
    boolean otherEdgeLabels;
    boolean nodeLabels;
    double boxSpacing = 2d;

    public aR a_30() {
        return search;
    }

    public BB a_27() {
        return obstacles;
    }

    /** Barriers label boxes snap to, or null. */
    public D7 a_16() {
        return barriers;
    }

    /** Whether labels of edges that are not routed are obstacles. */
    public boolean a_15() {
        return edgeLabels;
    }

    public boolean D() {
        return otherEdgeLabels;
    }

    /** Whether node labels are obstacles. */
    public boolean Q() {
        return nodeLabels;
    }

    /** The space the label-box layouter keeps between boxes and obstacles. */
    public double B_10() {
        return boxSpacing;
    }
}
