package B.p.q.a;

import java.util.Iterator;
import java.util.List;

/**
 * Routes the edges of a graph and keeps room for their labels: BN puts a box for each label group
 * into the edge's footprint chain, then each edge is routed along its chain through the boxes'
 * port candidates, and the labels are handed to the label handler.
 * The routing is a stand-in: it joins the ends of the footprints with one bend where they are not
 * aligned.
 */
public class EdgeRouter {

    private final B.p.ak labels;
    private T context;

    public EdgeRouter(final B.p.ak labels) {
        this.labels = labels;
    }

    /** The routing context of the last run. */
    public T context() {
        return context;
    }

    public void doLayout(final B.p.aq g) {
        final aw data = new aw();
        final DS edges = new DS(g, data.a_27());
        context = new T(g, data, edges);
        // a graph without edge labels has no label step
        final boolean labelled = g.a_4(B.p.BC.B_3) != null;
        if (labelled) {
            BN.B(context, labels);
        }
        for (final B.B.r c = g.a_22(); c.a_8(); c.O()) {
            final B.B.u e = c.a();
            if (!edges.D_4(e)) {
                continue;
            }
            final List route = g.a_9(e).points;
            route.clear();
            for (final Iterator i = edges.a(e).a_13().iterator(); i.hasNext(); ) {
                final N leg = (N) i.next();
                add(route, port(leg.a_4(), leg.startPorts));
                add(route, port(leg.B(), leg.endPorts));
            }
        }
        if (labelled) {
            BN.a(context, labels);
        }
    }

    // the centre of the obstacle, moved to its port candidate if it has one
    private static B.Q.M port(final J end, final List ports) {
        final B.Q.p r = end.a();
        final B.Q.M c = new B.Q.M(r.s() + r.B() / 2d, r.D() + r.a_4() / 2d);
        if (ports == null || ports.isEmpty()) {
            return c;
        }
        final B.p.B7 p = (B.p.B7) ports.get(0);
        return c.a_6(p.x, p.y);
    }

    private static void add(final List route, final B.Q.M q) {
        if (!route.isEmpty()) {
            final B.Q.M last = (B.Q.M) route.get(route.size() - 1);
            if (last.B() == q.B() && last.a() == q.a()) {
                return;
            }
            if (last.B() != q.B() && last.a() != q.a()) {
                route.add(new B.Q.M(q.B(), last.a()));
            }
        }
        route.add(q);
    }
}
