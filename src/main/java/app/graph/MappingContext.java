package app.graph;

import java.util.Collection;

/**
 * Holds the mappings between the elements of a source graph and their copies.
 */
final class MappingContext
{
    /**
     * source is the graph copied from, and target is the graph the copies go into.
     */
    final ViewGraph
        source,
        target;
    final B.util.CopyFactory
        mapper;

    /**
     * All mappings are weak: an entry can vanish once its key or value is garbage collected, so a
     * lookup may return null even after a put.
     */
    private final WeakValueMap
        edgeMap,
        nodeMap,
        edgeOriginals,
        nodeOriginals;

    MappingContext(ViewGraph source, B.util.CopyFactory mapper, ViewGraph target) {
        this.source = source;
        this.mapper = mapper;
        this.target = target;
        edgeMap = new WeakValueMap();
        nodeMap = new WeakValueMap();
        edgeOriginals = new WeakValueMap();
        nodeOriginals = new WeakValueMap();
    }

    /**
     * Returns null when no original was recorded or it has been collected.
     */
    B.base.GraphNode getNodeOriginal(B.base.GraphNode mirror) {
        return (B.base.GraphNode)nodeOriginals.get(mirror);
    }

    B.base.GraphNode getNodeMirror(B.base.GraphNode node) {
        return (B.base.GraphNode)nodeMap.get(node);
    }

    B.base.GraphEdge getEdgeMirror(B.base.GraphEdge edge) {
        return (B.base.GraphEdge)edgeMap.get(edge);
    }

    B.base.GraphEdge getEdgeOriginal(B.base.GraphEdge mirror) {
        return (B.base.GraphEdge)edgeOriginals.get(mirror);
    }

    /**
     * Copies only the given nodes and edges from source into target, through a ContextCopyFactory
     * bound to this context.
     */
    void copyInto(Collection nodesToCopy, Collection edgesToCopy) {
        new B.util.GraphCopier(createMapper()).copy(source,
                         B.util.Cursors.nodeCursor(nodesToCopy),
                         B.util.Cursors.edgeCursor(edgesToCopy),
                         target);
    }

    void clearMaps() {
        edgeMap.clear();
        nodeMap.clear();
        edgeOriginals.clear();
        nodeOriginals.clear();
    }

    /**
     * Records both directions: the node to its mirror in nodeMap, and the mirror back to the node
     * in nodeOriginals, which getNodeOriginal reads.
     */
    void putNodeMirror(B.base.GraphNode node, B.base.GraphNode mirror) {
        nodeMap.put(node, mirror);
        nodeOriginals.put(mirror, node);
    }

    /**
     * Records both directions for edges, in edgeMap and edgeOriginals.
     */
    void putEdgeMirror(B.base.GraphEdge edge, B.base.GraphEdge mirror) {
        edgeMap.put(edge, mirror);
        edgeOriginals.put(mirror, edge);
    }

    B.util.CopyFactory createMapper() {
        return new ContextCopyFactory(this);
    }
}
