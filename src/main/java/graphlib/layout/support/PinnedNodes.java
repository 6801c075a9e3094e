package graphlib.layout.support;

import B.base.DataMap;
import graphlib.base.GraphNode;
import graphlib.layout.LayoutGraph;

/** The nodes flagged true in the graph's data provider {@link #KEY}. */
public class PinnedNodes {
  public static final Object KEY = "PinnedNodes";
  private DataMap flags;

  public PinnedNodes(LayoutGraph graph) {
    flags = (DataMap) graph.getDataProvider(KEY);
  }

  public boolean contains(GraphNode n) {
    return flags != null && flags.getBool(n);
  }

  public void dispose() {
    flags = null;
  }
}
