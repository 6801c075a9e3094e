package app.graph.realizer;

import app.graph.Marker;

import app.core.Graph;
import app.graph.ViewGraph;
import B.base.GraphEdge;
import B.base.GraphNode;

/**
 * Makes the realizers new nodes and edges of a view graph start with.
 */
public class RealizerFactory {
  /** The factory of the graph, or null if it is no view graph or has none. */
  public static RealizerFactory forGraph(Graph graph) {
    return graph instanceof ViewGraph ? ((ViewGraph) graph).getRealizerFactory() : null;
  }

  public Marker createNodeRealizer() {
    return new ShapeNodeRealizer();
  }

  public EdgeRealizer createEdgeRealizer() {
    return new PolyLineEdgeRealizer();
  }

  /** The realizer of a node or edge of a view graph, or null. */
  public static ItemRealizer realizerOf(Object item) {
    Object g = item instanceof GraphNode ? ((GraphNode) item).getGraph() : item instanceof GraphEdge ? ((GraphEdge) item).getGraph() : null;
    if (!(g instanceof ViewGraph)) {
      return null;
    }
    return item instanceof GraphNode ? ((ViewGraph) g).getRealizer((GraphNode) item) : ((ViewGraph) g).getRealizer((GraphEdge) item);
  }
}
