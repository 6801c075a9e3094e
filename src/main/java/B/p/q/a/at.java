package B.p.q.a;

import java.util.ArrayList;

/**
 * The registry of obstacles the edges are routed around.
 */
public class at {
    final ArrayList obstacles = new ArrayList();

    public void a(final J obstacle, final double spacing) {
        obstacles.add(obstacle);
    }
}
