package B.p.q.a;

/**
 * A path search request: the edge and the footprint to route.
 */
public class SearchRequest {
    final PathSearchOwner owner;
    final Object data;
    B.B.GraphEdge edge;
    Footprint leg;

    public SearchRequest(final PathSearchOwner owner, final Object data) {
        this.owner = owner;
        this.data = data;
    }

    public void setEdge(final B.B.GraphEdge e) {
        edge = e;
    }

    public void setFootprint(final Footprint footprint) {
        leg = footprint;
    }
}
