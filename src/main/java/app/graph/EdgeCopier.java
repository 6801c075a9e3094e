/*
 * Re-links edges from a source graph into a target graph through GraphMirror's mappings. Each edge
 * in the inherited edge list is mapped to its counterpart in the target. That counterpart is
 * reconnected between the mapped end nodes, or removed when either end has no mapping. copy does
 * only this; copyAndCollect also gathers the reconnected edges into a new EdgeCopier on the target
 * and returns it.
 */
package app.graph;

final class EdgeCopier extends EdgeSet
{
    private final GraphMirror
        owner;

    EdgeCopier(GraphMirror owner, B.base.BaseGraph sourceTarget) {
        super(sourceTarget);
        this.owner = owner;
    }

    EdgeCopier(GraphMirror owner, B.base.BaseGraph sourceTarget,
                        B.base.GraphEdge edge) {
        super(sourceTarget, edge);
        this.owner = owner;
    }

    public void copy(B.base.BaseGraph target) {
        copyEdgesInto(target, null);
    }

    public ElementSet copyAndCollect(B.base.BaseGraph target) {
        // The returned set is built over the target graph, so it holds target edges rather than
        // the source edges in edgeList.
        final EdgeCopier chain = new EdgeCopier(owner, target);
        copyEdgesInto(target, chain);
        return chain;
    }

    private void copyEdgesInto(B.base.BaseGraph target, EdgeCopier chain) {
        // Read once, so the mode stays fixed for the whole loop; when it is set, the loop stops
        // after its first edge.
        boolean singleStep = AnimationOwner.singleStep;

        for (B.base.EdgeCursor ci = edgeList.edges(); ci.valid();) {
            final B.base.GraphEdge sourceEdge = ci.edge();
            final B.base.GraphEdge newEdge = GraphMirror.mapEdge(owner, sourceGraph, sourceEdge, target);
            if (newEdge != null) {
                final B.base.GraphNode sourceMappedNode = GraphMirror.getMappedNode(owner, sourceGraph, sourceEdge.getSource(), target);
                final B.base.GraphNode targetMappedNode = GraphMirror.getMappedNode(owner, sourceGraph, sourceEdge.getTarget(), target);
                // Both ends must map into the target before changeEdge can attach the edge there.
                if (sourceMappedNode != null && targetMappedNode != null) {
                    target.changeEdge(newEdge, sourceMappedNode, targetMappedNode);
                    if (chain != null) {
                        chain.addEdge(newEdge);
                        if (singleStep) {
                            target.removeEdge(newEdge);
                        }
                    }
                } else {
                    // an end node has no mapped counterpart
                    target.removeEdge(newEdge);
                }
            }
            ci.advance();
            if (singleStep) break;
        }
    }
}
