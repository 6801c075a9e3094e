package B.util;

import B.base.BaseGraph;
import B.base.GraphEdge;
import B.base.GraphNode;
import java.util.Map;

/**
 * Creates the copies of nodes and edges in a target graph.
 */
public interface CopyFactory {
    GraphEdge createEdge(BaseGraph targetGraph, GraphNode sourceNode, GraphNode targetNode, GraphEdge originalEdge);

    GraphNode createNode(BaseGraph targetGraph, GraphNode originalNode);

    /** The graph the factory copies from or into. */
    BaseGraph getGraph();

    /** Copies the whole graph, recording original to copy in edgeMap and nodeMap. */
    void copyWithMaps(BaseGraph graph, BaseGraph targetGraph, Map edgeMap, Map nodeMap);

    void copyGraph(BaseGraph graph, BaseGraph targetGraph);
}
