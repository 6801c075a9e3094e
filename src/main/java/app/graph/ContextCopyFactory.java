/*
 * Lets a copier build nodes and edges in a target graph through the context's mapper, then records
 * each copy as the mirror of its original in the context. The whole-graph copy methods hand
 * straight to the mapper and do not call putNodeMirror or putEdgeMirror themselves.
 */
package app.graph;

import java.util.Map;

/**
 * CopyFactory that creates through the context's mapper and records each copy as the mirror of
 * its original in the context.
 */
final class ContextCopyFactory implements B.util.CopyFactory
{
    private final MappingContext
        context;

    ContextCopyFactory(MappingContext context) {
        this.context = context;
    }

    public B.base.GraphEdge createEdge(B.base.BaseGraph targetGraph, B.base.GraphNode sourceNode,
                                       B.base.GraphNode targetNode, B.base.GraphEdge originalEdge)
    {
        final B.base.GraphEdge edge = context.mapper.createEdge(targetGraph, sourceNode, targetNode, originalEdge);
        // The mirror is recorded only after the mapper returns, so the edge recorded is the same
        // one handed back to the caller.
        context.putEdgeMirror(originalEdge, edge);
        return edge;
    }

    public B.base.GraphNode createNode(B.base.BaseGraph targetGraph, B.base.GraphNode originalNode) {
        final B.base.GraphNode node = context.mapper.createNode(targetGraph, originalNode);
        context.putNodeMirror(originalNode, node);
        return node;
    }

    /**
     * Returns the context's target graph, not the graph being copied from.
     */
    public B.base.BaseGraph getGraph() {
        return context.target;
    }

    public void copyWithMaps(B.base.BaseGraph graph, B.base.BaseGraph targetGraph, Map edgeMap, Map nodeMap) {
        context.mapper.copyWithMaps(graph, targetGraph, edgeMap, nodeMap);
    }

    public void copyGraph(B.base.BaseGraph graph, B.base.BaseGraph targetGraph) {
        context.mapper.copyGraph(graph, targetGraph);
    }
}
