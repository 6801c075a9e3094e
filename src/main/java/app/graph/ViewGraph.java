package app.graph;

import app.graph.realizer.EdgeRealizer;
import app.graph.realizer.RealizerFactory;
import B.base.GraphEdge;
import B.base.GraphNode;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph shown in views.
 */
public class ViewGraph extends app.core.Graph {
  // realizers of the nodes and edges, and the factory of new ones
  private final Map realizers = new HashMap();
  private RealizerFactory realizerFactory = new RealizerFactory();

  /** The node's visual in the views: its realizer. */
  public Marker markerFor(GraphNode n) {
    return getRealizer(n);
  }

  public Marker getRealizer(GraphNode node) {
    return (Marker) realizers.get(node);
  }

  public void setRealizer(GraphNode node, Marker realizer) {
    realizers.put(node, realizer);
  }

  public EdgeRealizer getRealizer(GraphEdge edge) {
    return (EdgeRealizer) realizers.get(edge);
  }

  public void setRealizer(GraphEdge edge, EdgeRealizer realizer) {
    realizers.put(edge, realizer);
  }

  public RealizerFactory getRealizerFactory() {
    return realizerFactory;
  }

  public void setRealizerFactory(RealizerFactory factory) {
    realizerFactory = factory;
  }
}
