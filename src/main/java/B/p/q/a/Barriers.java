package B.p.q.a;

/**
 * Barrier coordinates: x of the vertical barriers, y of the horizontal ones.
 */
public class Barriers {
    final double[] xs;
    final double[] ys;

    public Barriers(final double[] xs, final double[] ys) {
        this.xs = xs;
        this.ys = ys;
    }
}
