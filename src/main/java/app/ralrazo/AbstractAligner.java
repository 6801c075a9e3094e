package app.ralrazo;

import java.util.List;

/**
 * A part of the router called at set points of a run: attach, adjustPositions per pass, per edge
 * updateCurrentGroup, collectMovable and getPenalty during the search and refreshNode once the
 * edge has its route, then arrangeNodes and detach. It keeps the context and the current pass.
 */
abstract class AbstractAligner {
  private LayoutContext layout;
  private Arrangement arrangement;

  protected void attach(LayoutContext layout) {
    this.layout = layout;
  }

  protected void detach() {
    layout = null;
    arrangement = null;
  }

  protected void adjustPositions(Arrangement arrangement) {
    this.arrangement = arrangement;
  }

  protected void updateCurrentGroup(Arrangement arrangement) {
    this.arrangement = arrangement;
  }

  protected void refreshNode(Arrangement arrangement) {
  }

  protected void arrangeNodes(Arrangement arrangement) {
  }

  /** The extra cost of routing through the anchor. */
  protected double getPenalty(Anchor anchor) {
    return 0d;
  }

  /** Adds the anchors the router may move or reuse for the current edge. */
  protected void collectMovable(List movable) {
  }

  LayoutContext getLayout() {
    return layout;
  }

  /** The pass under way. */
  Arrangement getRoutingContext() {
    return arrangement;
  }
}
