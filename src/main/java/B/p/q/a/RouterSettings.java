package B.p.q.a;

/**
 * The router's settings.
 */
public class RouterSettings {
    final PathSearchOwner search = new PathSearchOwner();
    final ObstacleManager obstacles = new ObstacleManager();
    Barriers barriers;
    boolean edgeLabels;
    boolean otherEdgeLabels;
    boolean nodeLabels;
    double boxSpacing = 2d;

    public PathSearchOwner pathSearchOwner() {
        return search;
    }

    public ObstacleManager obstacleManager() {
        return obstacles;
    }

    /** Barriers label boxes snap to, or null. */
    public Barriers barriers() {
        return barriers;
    }

    /** Whether labels of edges that are not routed are obstacles. */
    public boolean edgeLabelsAreObstacles() {
        return edgeLabels;
    }

    public boolean otherEdgeLabelsAreObstacles() {
        return otherEdgeLabels;
    }

    /** Whether node labels are obstacles. */
    public boolean nodeLabelsAreObstacles() {
        return nodeLabels;
    }

    /** The space the label-box layouter keeps between boxes and obstacles. */
    public double boxSpacing() {
        return boxSpacing;
    }
}
