package layout.util;

import layout.base.EdgeDataMap;

public class DataFactory {
  /** Creates an edge map that belongs to no graph. */
  public static EdgeDataMap createEdgeMap() {
    return new EdgeDataMap();
  }
}
