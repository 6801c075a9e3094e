package app.graph;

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
}
