package graphlib.util;

import graphlib.base.NodeGeometryMap;

public class DataFactory {
  /** A node map of ints, all 0 at first; the array only gives the node count. */
  public static NodeGeometryMap createNodeMap(int[] values) {
    return new NodeGeometryMap();
  }
}
