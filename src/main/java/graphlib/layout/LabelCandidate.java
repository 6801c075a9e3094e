package graphlib.layout;

import graphlib.geom.NodeBox;

/** A box a label may be placed at, with the candidate's own cost (0 for the preferred). */
public class LabelCandidate {
  private final NodeBox box;
  private final LabelLayout owner;
  private final double cost;

  public LabelCandidate(NodeBox box, LabelLayout owner, double cost) {
    this.box = box;
    this.owner = owner;
    this.cost = cost;
  }

  public NodeBox getBox() {
    return box;
  }

  public LabelLayout getOwner() {
    return owner;
  }

  public double getCost() {
    return cost;
  }

  public double getWidth() {
    return box.getWidth();
  }

  public double getHeight() {
    return box.getHeight();
  }

  /** Places the owner label at this candidate's box. */
  public void select() {
    owner.setBox(box);
  }
}
