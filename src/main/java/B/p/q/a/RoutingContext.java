/*
 * Carries the layout graph, router settings and edge context as one value for routing code; all
 * three are set once in the constructor and returned as given.
 */
package B.p.q.a;

/**
 * The routing context: graph, settings and edge context.
 */
public class RoutingContext {
    private final B.p.LayoutGraph graph;
    private final RouterSettings settings;
    private final EdgeContext edgeContext;

    public RoutingContext(final B.p.LayoutGraph graph, final RouterSettings settings, final EdgeContext edgeContext) {
        this.graph = graph;
        this.settings = settings;
        this.edgeContext = edgeContext;
    }

    public B.p.LayoutGraph graph() {
        return graph;
    }

    public RouterSettings settings() {
        return settings;
    }

    public EdgeContext edgeContext() {
        return edgeContext;
    }
}
