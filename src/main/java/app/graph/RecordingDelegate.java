/*
 * Wraps another copy factory and records what it creates. Each created edge is appended to an edge
 * path and mapped back to its original, and each created node is mapped both back to its original
 * and forward from it. The maps and the path are the caller's own objects, so the records land
 * there. copyWithMaps and copyGraph go straight to the delegate and record nothing here.
 */
package app.graph;

import java.util.Map;

class RecordingDelegate implements B.util.CopyFactory
{
    private B.base.EdgePath
        createdEdges;
    private Map
        edgeOriginals,
        originalNodes,
        copiedNodes;
    private B.util.CopyFactory
        delegate;

    RecordingDelegate(B.util.CopyFactory delegate, B.base.EdgePath edgePath,
                  Map originalNodesMap, Map copiedNodesMap, Map edgeOriginalsMap) {
        this.delegate = delegate;
        originalNodes = originalNodesMap;
        copiedNodes = copiedNodesMap;
        edgeOriginals = edgeOriginalsMap;
        createdEdges = edgePath;
    }

    public B.base.GraphEdge createEdge(B.base.BaseGraph targetGraph,
                             B.base.GraphNode sourceNode,
                             B.base.GraphNode targetNode,
                             B.base.GraphEdge originalEdge)
    {
        final B.base.GraphEdge edge = delegate.createEdge(targetGraph, sourceNode, targetNode, originalEdge);
        // The edge returned by the delegate is the key, so edgeOriginals answers copy-to-original
        // lookups.
        edgeOriginals.put(edge, originalEdge);
        createdEdges.add(edge);
        return edge;
    }

    public B.base.GraphNode createNode(B.base.BaseGraph targetGraph, B.base.GraphNode originalNode) {
        final B.base.GraphNode node = delegate.createNode(targetGraph, originalNode);
        // originalNodes maps copy to original and copiedNodes maps original to copy, so node
        // lookups work in both directions.
        originalNodes.put(node, originalNode);
        copiedNodes.put(originalNode, node);
        return node;
    }

    public B.base.BaseGraph getGraph() {
        return delegate.getGraph();
    }

    public void copyWithMaps(B.base.BaseGraph graph, B.base.BaseGraph targetGraph,
                      Map edgeMap, Map nodeMap) {
        delegate.copyWithMaps(graph, targetGraph, edgeMap, nodeMap);
    }

    public void copyGraph(B.base.BaseGraph graph, B.base.BaseGraph targetGraph) {
        delegate.copyGraph(graph, targetGraph);
    }
}
