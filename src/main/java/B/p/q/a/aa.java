package B.p.q.a;

/**
 * A path search request: the edge and the footprint to route.
 */
public class aa {
    final aR owner;
    final Object data;
    B.B.u edge;
    N leg;

    public aa(final aR owner, final Object data) {
        this.owner = owner;
        this.data = data;
    }

    public void a(final B.B.u e) {
        edge = e;
    }

    public void a(final N footprint) {
        leg = footprint;
    }
}
