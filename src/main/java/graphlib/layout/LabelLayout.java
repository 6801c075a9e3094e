package graphlib.layout;

import graphlib.geom.NodeBox;

/** A label and the box it is placed at (null until placed). */
public class LabelLayout {
  private NodeBox box;

  public NodeBox getBox() {
    return box;
  }

  public void setBox(NodeBox box) {
    this.box = box;
  }
}
