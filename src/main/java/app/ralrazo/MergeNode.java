package app.ralrazo;

import app.geom.Point2;

import java.util.ArrayList;
import java.util.List;

/**
 * A node that a merge may fold into another. A node's target is the first node it absorbed.
 */
public class MergeNode {
  private final boolean locked;
  private final Point2 bounds;
  private MergeNode target;
  private final List absorbed = new ArrayList();

  public MergeNode(boolean locked, Point2 bounds) {
    this.locked = locked;
    this.bounds = bounds;
  }

  boolean isLocked() {
    return locked;
  }

  Point2 getBounds() {
    return bounds;
  }

  MergeNode getTarget() {
    return target;
  }

  void absorb(MergeNode node) {
    absorbed.add(node);
    if (target == null) {
      target = node;
    }
  }

  /** The nodes merged into this one. */
  public List getAbsorbed() {
    return absorbed;
  }
}
