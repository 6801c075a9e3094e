package layout.seriesparallel.composite;

/**
 * Keys of the data providers for group nodes.
 */
public class CompositeKeys {
  /** Group node to its insets (java.awt.Insets or Insets2). */
  public static final Object INSETS_KEY = "CompositeKeys.INSETS_KEY";
  /** Node to the group node around it. */
  public static final Object GROUP_NODE_KEY = "CompositeKeys.GROUP_NODE_KEY";
}
