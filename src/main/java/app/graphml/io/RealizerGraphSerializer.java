package app.graphml.io;

import app.core.Graph;
import app.graph.ViewGraph;
import app.graph.realizer.RealizerFactory;
import app.graphml.io.output.GraphSerializer;
import app.graphml.io.output.OutputContext;
import B.base.EdgeCursor;
import B.base.NodeCursor;

/**
 * Writes the nodes, then the edges, of a view graph; those without a realizer first get the
 * factory's default, so that each is written with its geometry.
 */
public class RealizerGraphSerializer implements GraphSerializer {
  private final RealizerFactory factory;
  private final ViewGraph graph;

  public RealizerGraphSerializer(RealizerFactory factory, Graph graph) {
    this.factory = factory;
    this.graph = (ViewGraph) graph;
  }

  public void serialize(OutputContext context) {
    for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
      if (graph.getRealizer(c.node()) == null) {
        graph.setRealizer(c.node(), factory.createNodeRealizer());
      }
    }
    for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
      if (graph.getRealizer(c.edge()) == null) {
        graph.setRealizer(c.edge(), factory.createEdgeRealizer());
      }
    }
    context.writeAll(graph.nodes());
    context.writeAll(graph.edges());
  }
}
