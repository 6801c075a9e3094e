package layout.seriesparallel;

/**
 * Keys of the data providers of a layout run.
 */
public class LayoutKeys {
  /** Edge to its {@link EdgeBundleEntry} array. */
  public static final Object EDGE_ENTRIES_KEY = "LayoutKeys.EDGE_ENTRIES_KEY";
  /** Node to an {@link EdgeBundleEntry} array, boxes relative to the node's centre. */
  public static final Object NODE_ENTRIES_KEY = "LayoutKeys.NODE_ENTRIES_KEY";
  /** Node to its {@link LabelInsets}. */
  public static final Object LABEL_INSETS_KEY = "LayoutKeys.LABEL_INSETS_KEY";
}
