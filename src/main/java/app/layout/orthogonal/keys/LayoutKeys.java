package app.layout.orthogonal.keys;

/**
 * Keys of the data providers a layout graph carries for its routing.
 */
public class LayoutKeys {
  /** Nodes whose edges' labels stay where they are. */
  public static final Object MARKED_NODE_KEY = "MARKED_NODE";
  /** Edge to its labels, an {@code EdgeBundleEntry[]}. */
  public static final Object EDGE_LABELS_KEY = "EDGE_LABELS";
}
