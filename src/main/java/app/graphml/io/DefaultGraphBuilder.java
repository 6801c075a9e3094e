/*
 * GraphBuilder that GraphMLSetup.read uses by default: it creates each node and edge directly on
 * the graph being read.
 */
package app.graphml.io;

import app.core.Graph;
import app.graphml.io.input.GraphBuilder;
import B.base.GraphEdge;
import B.base.GraphNode;

public class DefaultGraphBuilder implements GraphBuilder {
  public GraphNode createNode(Graph graph) {
    return graph.createNode();
  }

  public GraphEdge createEdge(Graph graph, GraphNode source, GraphNode target) {
    return graph.createEdge(source, target);
  }
}
