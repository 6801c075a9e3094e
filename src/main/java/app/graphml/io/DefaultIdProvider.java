package app.graphml.io;

import B.base.GraphEdge;
import B.base.GraphNode;

/**
 * Ids n0, n1, ... for nodes and e0, e1, ... for edges by their index, G for the graph; the
 * given provider, if any, is asked first.
 */
public class DefaultIdProvider implements IdProvider {
  private final IdProvider first;

  public DefaultIdProvider(IdProvider first) {
    this.first = first;
  }

  public String getId(Object item) {
    String id = first == null ? null : first.getId(item);
    if (id != null) {
      return id;
    }
    if (item instanceof GraphNode) {
      return "n" + ((GraphNode) item).index();
    }
    return item instanceof GraphEdge ? "e" + ((GraphEdge) item).index() : "G";
  }
}
