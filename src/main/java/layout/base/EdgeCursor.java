package layout.base;

import java.util.ArrayList;
import java.util.Collection;

public class EdgeCursor extends B.base.EdgeCursor {
  public EdgeCursor(Collection edges) {
    super(edges);
  }

  public GraphEdge edge() {
    return (GraphEdge) current();
  }

  static EdgeCursor of(B.base.EdgeCursor cursor) {
    ArrayList edges = new ArrayList();
    for (; cursor.ok(); cursor.next()) {
      edges.add(cursor.current());
    }
    return new EdgeCursor(edges);
  }
}
