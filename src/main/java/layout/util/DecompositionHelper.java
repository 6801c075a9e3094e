package layout.util;

import layout.base.EdgeLookupMap;
import layout.seriesparallel.LayoutGraph;

/**
 * Holds the decomposition data a graph gives under a key, as an {@link EdgeLookupMap}.
 */
public class DecompositionHelper {
  private final EdgeLookupMap data = new EdgeLookupMap();

  public static DecompositionHelper create(LayoutGraph graph, Object key) {
    DecompositionHelper helper = new DecompositionHelper();
    helper.data.putAll(graph.getDataProvider(key));
    return helper;
  }

  public Object getData() {
    return data;
  }

  public void dispose() {
    data.clear();
  }
}
