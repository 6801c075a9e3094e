package graphlib.layout;

import B.base.DataMap;
import graphlib.base.GraphNode;

/** The space a node's labels take around it, read from the graph's data provider {@link #KEY}. */
public class LabelInsets {
  public static final Object KEY = "LabelInsets";
  public static final LabelInsets NONE = new LabelInsets(0, 0, 0, 0);
  public final double left;
  public final double top;
  public final double right;
  public final double bottom;

  public LabelInsets(double left, double top, double right, double bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public static LabelInsets of(LayoutGraph graph, GraphNode n) {
    DataMap map = (DataMap) graph.getDataProvider(KEY);
    Object insets = map == null ? null : map.get(n);
    return insets == null ? NONE : (LabelInsets) insets;
  }
}
