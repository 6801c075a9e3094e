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

    private final B.p.LabelHandler labelHandler;
    private RoutingContext context;

    public EdgeRouter(final B.p.LabelHandler labelHandler) {
        this.labelHandler = labelHandler;
    }

    /** The routing context of the last run. */
    public RoutingContext context() {
        return context;
    }

    public void doLayout(final B.p.LayoutGraph g) {
        final RouterSettings settings = new RouterSettings();
        final EdgeContext edgeContext = new EdgeContext(g, settings.obstacleManager());
        context = new RoutingContext(g, settings, edgeContext);
        // a graph without edge labels has no label step
        final boolean labelled = g.getProvider(B.p.LabelKeys.EDGE_LABELS_KEY) != null;
        if (labelled) {
            BN.insertBoxes(context, labelHandler);
        }
        for (final B.B.EdgeCursor c = g.getEdgeCursor(); c.ok(); c.next()) {
            final B.B.GraphEdge e = c.edge();
            if (!edgeContext.isRouted(e)) {
                continue;
            }
            final List route = g.getEdgeLayout(e).points;
            route.clear();
            for (final Iterator i = edgeContext.chain(e).footprints().iterator(); i.hasNext(); ) {
                final Footprint leg = (Footprint) i.next();
                add(route, port(leg.start(), leg.startPorts));
                add(route, port(leg.end(), leg.endPorts));
            }
        }
        if (labelled) {
            BN.applyLabels(context, labelHandler);
        }
    }

    // the centre of the obstacle, moved to its port candidate if it has one
    private static B.Q.Point port(final Obstacle end, final List ports) {
        final B.Q.Rect r = end.bounds();
        final B.Q.Point c = new B.Q.Point(r.getX() + r.getWidth() / 2d, r.getY() + r.getHeight() / 2d);
        if (ports == null || ports.isEmpty()) {
            return c;
        }
        final B.p.PortCandidate p = (B.p.PortCandidate) ports.get(0);
        return c.moveBy(p.x, p.y);
    }

    private static void add(final List route, final B.Q.Point q) {
        if (!route.isEmpty()) {
            final B.Q.Point last = (B.Q.Point) route.get(route.size() - 1);
            if (last.getX() == q.getX() && last.getY() == q.getY()) {
                return;
            }
            if (last.getX() != q.getX() && last.getY() != q.getY()) {
                route.add(new B.Q.Point(q.getX(), last.getY()));
            }
        }
        route.add(q);
    }
}
