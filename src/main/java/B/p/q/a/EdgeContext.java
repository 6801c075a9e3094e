package B.p.q.a;

import java.util.HashMap;

/**
 * The edge context: which edges are routed, and their footprint chains.
 */
public class EdgeContext {
    private final B.p.LayoutGraph graph;
    private final ObstacleManager obstacles;
    private final HashMap chains = new HashMap();

    public EdgeContext(final B.p.LayoutGraph graph, final ObstacleManager obstacles) {
        this.graph = graph;
        this.obstacles = obstacles;
    }

    /** Every edge is routed. */
    public boolean isRouted(final B.B.GraphEdge e) {
        return true;
    }

    /** Whether the edge is routed from its target to its source. */
    public boolean isReversed(final B.B.GraphEdge e) {
        return false;
    }

    /** The chain of the edge, at first one footprint from its source's box to its target's. */
    public FootprintChain chain(final B.B.GraphEdge e, final ObstacleManager obstacleManager) {
        FootprintChain chain = (FootprintChain) chains.get(e);
        if (chain == null) {
            chain = new FootprintChain(new Footprint(obstacleManager.createObstacle(graph.getNodeLayout(e.source()).bounds(), null), obstacleManager.createObstacle(graph.getNodeLayout(e.target()).bounds(), null)));
            chains.put(e, chain);
        }
        return chain;
    }

    public FootprintChain chain(final B.B.GraphEdge e) {
        return chain(e, obstacles);
    }

    /** A new node at the given location. */
    public B.B.GraphNode createNode(final B.Q.Point location) {
        final B.B.GraphNode node = (B.B.GraphNode) graph.createNode();
        graph.setLocation(node, location);
        return node;
    }
}
