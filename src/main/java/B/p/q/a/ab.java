package B.p.q.a;

/**
 * The cost of crossing an obstacle.
 */
public class ab {
    final double factor;

    public ab(final double factor) {
        this.factor = factor;
    }
}
