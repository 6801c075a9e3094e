/*
 * Narrows the base cursor's current element to this package's GraphEdge by casting.
 */
package app.graph;

import java.util.Collection;

public class EdgeCursor extends B.base.EdgeCursor {
  public EdgeCursor(Collection edges) {
    super(edges);
  }

  public GraphEdge current() {
    return (GraphEdge) super.current();
  }
}
