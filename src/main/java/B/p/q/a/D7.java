package B.p.q.a;

/**
 * Barrier coordinates: x of the vertical barriers, y of the horizontal ones.
 */
public class D7 {
    final double[] xs;
    final double[] ys;

    public D7(final double[] xs, final double[] ys) {
        this.xs = xs;
        this.ys = ys;
    }
}
