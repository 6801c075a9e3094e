/*
 * Builds nodes and edges as DefaultGraphBuilder does, then gives each the default realizer from
 * the graph's RealizerFactory.
 */
package app.graphml.io;

import app.core.Graph;
import app.graph.ViewGraph;
import app.graph.realizer.RealizerFactory;
import B.base.GraphEdge;
import B.base.GraphNode;

public class RealizerGraphBuilder extends DefaultGraphBuilder {
  /**
   * The graph must be a ViewGraph or the cast fails; a realizer kind named in the node's data
   * later replaces this default.
   */
  public GraphNode createNode(Graph graph) {
    GraphNode n = super.createNode(graph);
    ((ViewGraph) graph).setRealizer(n, RealizerFactory.forGraph(graph).createNodeRealizer());
    return n;
  }

  public GraphEdge createEdge(Graph graph, GraphNode source, GraphNode target) {
    GraphEdge e = super.createEdge(graph, source, target);
    ((ViewGraph) graph).setRealizer(e, RealizerFactory.forGraph(graph).createEdgeRealizer());
    return e;
  }
}
