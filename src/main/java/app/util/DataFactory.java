package app.util;

import app.base.DecompositionNode;
import app.base.EdgeDataMap;

/**
 * Makes the maps the layout parts keep their data in.
 */
public class DataFactory {
  public static EdgeDataMap createEdgeMap() {
    return new EdgeDataMap();
  }

  public static app.graph.EdgeDataMap createEdgeDataMap() {
    return createEdgeMap();
  }

  public static DecompositionNode createFlagMap() {
    return new DecompositionNode();
  }
}
