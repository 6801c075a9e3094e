package B.p.q.a;

/**
 * A side of a cell, facing a direction.
 */
public class CellSide {
    final boolean horizontal;

    private CellSide(final boolean horizontal) {
        this.horizontal = horizontal;
    }

    public static CellSide facing(final B.p.Direction dir) {
        return new CellSide(dir.isVertical());
    }
}
