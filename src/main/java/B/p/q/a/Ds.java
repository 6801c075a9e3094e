package B.p.q.a;

/**
 * A side of a cell, facing a direction.
 */
public class Ds {
    final boolean horizontal;

    private Ds(final boolean horizontal) {
        this.horizontal = horizontal;
    }

    public static Ds a(final B.p.BT dir) {
        return new Ds(dir.a_4());
    }
}
