package B.p.q.a;

import java.util.ArrayList;

/**
 * A path: its pieces in order.
 */
public class Path extends ArrayList {
    public PathPiece piece(final int i) {
        return (PathPiece) get(i);
    }

    public ArrayList pieces() {
        return this;
    }
}
