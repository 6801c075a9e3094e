package app.graph;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps mirrors of a source graph's nodes and edges in target graphs, one MappingContext per
 * target. Node and edge sets of the source are put into a target through these mirrors; the
 * mirror itself is the plain factory that creates the copies.
 */
public class GraphMirror implements B.util.CopyFactory
{
    private final ViewGraph
        source;
    private final Map
        contexts = new HashMap();
    /** What the node sets' copy factories created: copy to original, original node to copy, new edges. */
    final Map
        originals = new HashMap(),
        copies = new HashMap();
    final B.base.EdgePath
        createdEdges = new B.base.EdgePath();

    public GraphMirror(ViewGraph source) {
        this.source = source;
    }

    public NodeSet nodeSet() {
        return new NodeCopier(this, source);
    }

    public EdgeSet edgeSet() {
        return new EdgeCopier(this, source);
    }

    /** Copies the given source nodes and edges into target afresh, recording them as mirrors. */
    public void copyInto(Collection nodes, Collection edges, ViewGraph target) {
        context(target).copyInto(nodes, edges);
    }

    /** The source node or edge whose mirror in target the given element is, or null. */
    public Object getOriginal(ViewGraph target, Object mirror) {
        final MappingContext context = context(target);
        return mirror instanceof B.base.GraphNode ? context.getNodeOriginal((B.base.GraphNode)mirror)
            : context.getEdgeOriginal((B.base.GraphEdge)mirror);
    }

    private MappingContext context(B.base.BaseGraph target) {
        MappingContext context = (MappingContext)contexts.get(target);
        if (context == null) {
            context = new MappingContext(source, this, (ViewGraph)target);
            contexts.put(target, context);
        }
        return context;
    }

    /** The mirror of node in target, possibly removed from it or in another graph, or null. */
    static B.base.GraphNode mapNode(GraphMirror owner, B.base.BaseGraph graph, B.base.GraphNode node,
                                    B.base.BaseGraph target) {
        return owner.context(target).getNodeMirror(node);
    }

    /** The mirror of node if it is in target, else null. */
    static B.base.GraphNode getMappedNode(GraphMirror owner, B.base.BaseGraph graph, B.base.GraphNode node,
                                          B.base.BaseGraph target) {
        final B.base.GraphNode mirror = mapNode(owner, graph, node, target);
        return mirror != null && mirror.getGraph() == target ? mirror : null;
    }

    /** The mirror of edge, put back into target if it was removed; null if it has none there. */
    static B.base.GraphEdge mapEdge(GraphMirror owner, B.base.BaseGraph graph, B.base.GraphEdge edge,
                                    B.base.BaseGraph target) {
        final B.base.GraphEdge mirror = owner.context(target).getEdgeMirror(edge);
        if (mirror != null && mirror.getGraph() == null) {
            target.reInsertEdge(mirror);
        }
        return mirror != null && mirror.getGraph() == target ? mirror : null;
    }

    static B.util.CopyFactory createCopyFactory(GraphMirror owner, B.base.BaseGraph target) {
        return new RecordingDelegate(owner.context(target).createMapper(), owner.createdEdges,
                                     owner.originals, owner.copies, owner.originals);
    }

    static CopyFilter createFilter(GraphMirror owner, B.base.BaseGraph target) {
        return new CopyFilter();
    }

    public B.base.GraphEdge createEdge(B.base.BaseGraph targetGraph, B.base.GraphNode sourceNode,
                                       B.base.GraphNode targetNode, B.base.GraphEdge originalEdge) {
        return targetGraph.createEdge(sourceNode, targetNode);
    }

    public B.base.GraphNode createNode(B.base.BaseGraph targetGraph, B.base.GraphNode originalNode) {
        return targetGraph.createNode();
    }

    public B.base.BaseGraph getGraph() {
        return source;
    }

    public void copyWithMaps(B.base.BaseGraph graph, B.base.BaseGraph targetGraph, Map edgeMap, Map nodeMap) {
        new B.util.GraphCopier(this).copy(graph.nodes(), graph.edges(), targetGraph, nodeMap, edgeMap);
    }

    public void copyGraph(B.base.BaseGraph graph, B.base.BaseGraph targetGraph) {
        copyWithMaps(graph, targetGraph, new HashMap(), new HashMap());
    }
}
