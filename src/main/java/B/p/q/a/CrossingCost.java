package B.p.q.a;

/**
 * The cost of crossing an obstacle.
 */
public class CrossingCost {
    final double factor;

    public CrossingCost(final double factor) {
        this.factor = factor;
    }
}
