package app.ralrazo;

/**
 * A point of a route in a cell: the side it lies on (null at a node), its offset there, and the
 * anchor before it.
 */
class Anchor {
  private final LayoutNode node;
  private final Object side;
  private Offset offset;
  private boolean active = true;
  private double weight;
  private Anchor previous;

  Anchor(LayoutNode node, Object side, Offset offset) {
    this.node = node;
    this.side = side;
    this.offset = offset;
  }

  Anchor(Anchor anchor) {
    this(anchor.node, anchor.side, anchor.offset);
  }

  LayoutNode getNode() {
    return node;
  }

  Object getSide() {
    return side;
  }

  Offset getOffset() {
    return offset;
  }

  void setOffset(Offset offset) {
    this.offset = offset;
  }

  void setActive(boolean active) {
    this.active = active;
  }

  void setWeight(double weight) {
    this.weight = weight;
  }

  void link(Anchor previous) {
    this.previous = previous;
  }
}
