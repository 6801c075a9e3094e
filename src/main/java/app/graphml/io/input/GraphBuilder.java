/*
 * Adds nodes and edges to a graph while it is read; GraphNodeFactory calls createNode.
 */
package app.graphml.io.input;

import app.core.Graph;
import B.base.GraphEdge;
import B.base.GraphNode;

public interface GraphBuilder {
  GraphNode createNode(Graph graph);

  GraphEdge createEdge(Graph graph, GraphNode source, GraphNode target);
}
