package B.p.q.a;

/**
 * The routing context: graph, settings and edge context.
 */
public class T {
    private final B.p.aq g;
    private final aw data;
    private final DS edges;

    public T(final B.p.aq g, final aw data, final DS edges) {
        this.g = g;
        this.data = data;
        this.edges = edges;
    }

    public B.p.aq a() {
        return g;
    }

    public aw a_5() {
        return data;
    }

    public DS a_7() {
        return edges;
    }
}
