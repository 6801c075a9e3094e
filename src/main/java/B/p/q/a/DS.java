package B.p.q.a;

import java.util.HashMap;

/**
 * The edge context: which edges are routed, and their footprint chains.
 */
public class DS {
    private final B.p.aq g;
    private final BB obstacles;
    private final HashMap chains = new HashMap();

    public DS(final B.p.aq g, final BB obstacles) {
        this.g = g;
        this.obstacles = obstacles;
    }

    /** Every edge is routed. */
    public boolean D_4(final B.B.u e) {
        return true;
    }

    /** Whether the edge is routed from its target to its source. */
    public boolean a_11(final B.B.u e) {
        return false;
    }

    /** The chain of the edge, at first one footprint from its source's box to its target's. */
    public K a(final B.B.u e, final BB om) {
        K k = (K) chains.get(e);
        if (k == null) {
            k = new K(new N(om.a(g.a_8(e.a_6()).bounds(), null), om.a(g.a_8(e.B_4()).bounds(), null)));
            chains.put(e, k);
        }
        return k;
    }

    public K a(final B.B.u e) {
        return a(e, obstacles);
    }

    /** A new node at the given location. */
    public B.B.U a(final B.Q.M location) {
        final B.B.U n = (B.B.U) g.createNode();
        g.a(n, location);
        return n;
    }
}
