package layout.seriesparallel;

import layout.base.DataMap;
import layout.base.GraphNode;
import layout.geom.Insets2;

/**
 * How far the labels of a node stick out of it, given under {@link LayoutKeys#LABEL_INSETS_KEY}.
 */
public class LabelInsets extends Insets2 {
  private static final LabelInsets NONE = new LabelInsets(0, 0, 0, 0);

  public LabelInsets(double top, double left, double bottom, double right) {
    super(top, left, bottom, right);
  }

  /** Returns the label insets of the node, zero ones when it has none. */
  public static LabelInsets forNode(LayoutGraph graph, GraphNode node) {
    DataMap insets = graph.getDataProvider(LayoutKeys.LABEL_INSETS_KEY);
    Object value = insets != null ? insets.get(node) : null;
    return value != null ? (LabelInsets) value : NONE;
  }

  public static boolean isEnabled(LayoutGraph graph) {
    return graph.getDataProvider(LayoutKeys.LABEL_INSETS_KEY) != null;
  }
}
