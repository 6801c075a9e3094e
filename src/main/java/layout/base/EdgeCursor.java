/*
 * Cursor over an edge collection; edge() casts the current element to a layout GraphEdge.
 */
package layout.base;

import java.util.Collection;

public class EdgeCursor extends B.base.EdgeCursor {
  public EdgeCursor(Collection edges) {
    super(edges);
  }

  public GraphEdge edge() {
    return (GraphEdge) current();
  }
}
