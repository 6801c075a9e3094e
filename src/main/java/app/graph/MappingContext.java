package app.graph;

import java.util.Collection;

/**
 * Holds the mappings between the elements of a source graph and their copies.
 */
final class MappingContext
{
    /**
     * source is the graph copied from, and view is the graph the copies go into.
     */
    final ViewGraph
        source,
        view;
    final B.util.CopyFactory
        mapper;

    /**
     * All mappings are weak: an entry can vanish once its key or value is garbage collected, so a
     * lookup may return null even after a put.
     */
    private final WeakValueMap
        edgeMap,
        nodeMap,
        bendMap,
        portMap;

    MappingContext(ViewGraph source, B.util.CopyFactory mapper, ViewGraph view) {
        this.source = source;
        this.mapper = mapper;
        this.view = view;
        edgeMap = new WeakValueMap();
        nodeMap = new WeakValueMap();
        bendMap = new WeakValueMap();
        portMap = new WeakValueMap();
    }

    /**
     * Returns null when no mirror was recorded or it has been collected.
     */
    B.base.GraphNode getPortMirror(B.base.GraphNode port) {
        return (B.base.GraphNode)portMap.get(port);
    }

    B.base.GraphNode getNodeMirror(B.base.GraphNode node) {
        return (B.base.GraphNode)nodeMap.get(node);
    }

    B.base.GraphEdge getEdgeMirror(B.base.GraphEdge edge) {
        return (B.base.GraphEdge)edgeMap.get(edge);
    }

    B.base.GraphEdge getBendMirror(B.base.GraphEdge edge) {
        return (B.base.GraphEdge)bendMap.get(edge);
    }

    /**
     * Copies only the given nodes and edges from source into view, through a ContextCopyFactory
     * bound to this context.
     */
    void copyInto(Collection nodesToCopy, Collection edgesToCopy) {
        new B.util.GraphCopier(createMapper()).copy(source,
                         B.util.Cursors.nodeCursor(nodesToCopy),
                         B.util.Cursors.edgeCursor(edgesToCopy),
                         view);
    }

    void clearMaps() {
        edgeMap.clear();
        nodeMap.clear();
        bendMap.clear();
        portMap.clear();
    }

    /**
     * Records both directions: the node to its mirror in nodeMap, and the mirror back to the node
     * in portMap, which getPortMirror reads.
     */
    void putNodeMirror(B.base.GraphNode needle, B.base.GraphNode mirror) {
        nodeMap.put(needle, mirror);
        portMap.put(mirror, needle);
    }

    /**
     * Records both directions for edges, in edgeMap and bendMap.
     */
    void putEdgeMirror(B.base.GraphEdge edge, B.base.GraphEdge mirror) {
        edgeMap.put(edge, mirror);
        bendMap.put(mirror, edge);
    }

    B.util.CopyFactory createMapper() {
        return new ContextCopyFactory(this);
    }
}
