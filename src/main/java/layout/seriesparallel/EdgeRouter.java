package layout.seriesparallel;

/**
 * Prepares an entry for being placed on one side.
 */
public interface EdgeRouter {
  void apply(LayoutGraph graph, EdgeBundleEntry entry, LabelSide side);
}
