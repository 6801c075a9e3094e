/*
 * A cursor over a snapshot of edges that returns each one as a base edge.
 */
package B.base;

import java.util.Collection;

public class EdgeCursor extends Cursor {
  public EdgeCursor(Collection edges) {
    super(edges);
  }

  public GraphEdge edge() {
    return (GraphEdge) current();
  }
}
