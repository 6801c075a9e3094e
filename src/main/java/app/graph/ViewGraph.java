package app.graph;

import app.graph.realizer.EdgeRealizer;
import app.graph.realizer.NodeRealizer;
import app.graph.realizer.RealizerFactory;
import B.base.GraphEdge;
import B.base.GraphNode;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph shown in views.
 */
public class ViewGraph extends app.core.Graph {
  private final Map markers = new HashMap();

  /** The node's visual in the views. */
  public Marker markerFor(GraphNode n) {
    return (Marker) markers.get(n);
  }

  public void setMarker(GraphNode n, Marker m) {
    markers.put(n, m);
  }

  // realizers of the nodes and edges, and the factory of new ones
  private final Map realizers = new HashMap();
  private RealizerFactory realizerFactory = new RealizerFactory();

  public NodeRealizer getRealizer(GraphNode node) {
    return (NodeRealizer) realizers.get(node);
  }

  public void setRealizer(GraphNode node, NodeRealizer realizer) {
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
