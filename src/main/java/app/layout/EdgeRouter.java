package app.layout;

/**
 * Places edge labels for a router: {@code init}, then {@code prepareLabel} per label and side,
 * {@code placeLabel} per label once its centre is known, then {@code finish}.
 */
public abstract class EdgeRouter {
  public void init(LayoutGraph graph) {
  }

  public void prepareLabel(LayoutGraph graph, EdgeBundleEntry label, LabelSide side) {
  }

  public abstract void placeLabel(LayoutGraph graph, EdgeBundleEntry label);

  public void finish(LayoutGraph graph) {
  }
}
