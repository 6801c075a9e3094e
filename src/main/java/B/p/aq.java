package B.p;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The graph the edge router works on: nodes with boxes, edges with paths and labels, and data
 * providers by key.
 */
public class aq extends B.base.Graph {
    private final HashMap layouts = new HashMap();

    protected B.base.GraphNode newNode() {
        return new B.B.U();
    }

    protected B.base.GraphEdge newEdge() {
        return new B.B.u();
    }

    public B.B.c a_4(final Object key) {
        return (B.B.c) getDataProvider(key);
    }

    public void a(final Object key, final B.B.c provider) {
        addDataProvider(key, provider);
    }

    public void a_29(final Object key) {
        removeDataProvider(key);
    }

    public B.B.r a_22() {
        return new B.B.r(edges());
    }

    public B.B.U[] a_19() {
        final ArrayList l = new ArrayList();
        for (final B.base.NodeCursor c = nodes(); c.ok(); c.next()) {
            l.add(c.node());
        }
        return (B.B.U[]) l.toArray(new B.B.U[0]);
    }

    public z a_8(final B.B.U n) {
        if (!layouts.containsKey(n)) {
            layouts.put(n, new z());
        }
        return (z) layouts.get(n);
    }

    public BX a_9(final B.B.u e) {
        if (!layouts.containsKey(e)) {
            layouts.put(e, new BX());
        }
        return (BX) layouts.get(e);
    }

    /** The edge's path. */
    public BX a_36(final B.B.u e) {
        return a_9(e);
    }

    public DV[] a_10(final B.B.u e) {
        return a_9(e).labels;
    }

    public Dc[] a_7(final B.B.U n) {
        return a_8(n).labels;
    }

    public void a(final B.B.U n, final B.Q.f size) {
        D(n, size.B(), size.a_4());
    }

    public void a(final B.B.U n, final B.Q.M location) {
        B(n, location.B(), location.a());
    }

    public void D(final B.B.U n, final double w, final double h) {
        a_8(n).w = w;
        a_8(n).h = h;
    }

    public void B(final B.B.U n, final double x, final double y) {
        a_8(n).x = x;
        a_8(n).y = y;
    }

    public B.Q.M B_13(final B.B.U n) {
        return new B.Q.M(a_8(n).x, a_8(n).y);
    }

    public void D(final B.B.U n) {
        removeNode(n);
        layouts.remove(n);
    }
}
