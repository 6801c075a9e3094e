package B.p.q.a;

import java.util.ArrayList;

/**
 * The registry of obstacles the edges are routed around.
 */
public class ObstacleRegistry {
    final ArrayList obstacles = new ArrayList();

    public void add(final Obstacle obstacle, final double spacing) {
        obstacles.add(obstacle);
    }
}
