package B.p.q.a;

/**
 * The obstacle manager: makes obstacles and keeps their registry.
 */
public class ObstacleManager {
    private final ObstacleRegistry registry = new ObstacleRegistry();
    private final double spacing = 5d;

    public Object registry() {
        return registry;
    }

    public double spacing() {
        return spacing;
    }

    public Obstacle createObstacle(final B.Q.Rect bounds, final CrossingCost cost) {
        return new Obstacle(bounds, cost);
    }
}
