package B.util;

import B.base.BaseGraph;
import B.base.EdgeCursor;
import B.base.GraphEdge;
import B.base.GraphNode;
import B.base.NodeCursor;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in copier: copies the given nodes through the factory, then those given edges whose
 * both ends were copied, and nothing else.
 */
public class GraphCopier {
    private final CopyFactory factory;

    public GraphCopier(CopyFactory factory) {
        this.factory = factory;
    }

    public void copy(BaseGraph graph, NodeCursor nodes, EdgeCursor edges, BaseGraph targetGraph) {
        copy(nodes, edges, targetGraph, new HashMap(), new HashMap());
    }

    /** Records original to copy in nodeMap and edgeMap. */
    public void copy(NodeCursor nodes, EdgeCursor edges, BaseGraph targetGraph, Map nodeMap, Map edgeMap) {
        for (; nodes.valid(); nodes.next()) {
            nodeMap.put(nodes.node(), factory.createNode(targetGraph, nodes.node()));
        }
        for (; edges.valid(); edges.next()) {
            GraphEdge e = edges.edge();
            GraphNode s = (GraphNode) nodeMap.get(e.getSource());
            GraphNode t = (GraphNode) nodeMap.get(e.getTarget());
            if (s != null && t != null) {
                edgeMap.put(e, factory.createEdge(targetGraph, s, t, e));
            }
        }
    }
}
