package layout.seriesparallel;

import layout.geom.NodeBox;

/**
 * A label (or other box) of an edge, with where it goes along the edge.
 */
public class EdgeBundleEntry {
  private final NodeBox box = new NodeBox();
  private final EdgeLayout layout;

  public EdgeBundleEntry(double width, double height, EdgeLayout layout) {
    box.width = width;
    box.height = height;
    this.layout = layout;
  }

  public NodeBox getBox() {
    return box;
  }

  public EdgeLayout getLayout() {
    return layout;
  }

  public double getWidth() {
    return box.width;
  }

  public double getX() {
    return box.x;
  }

  public double getY() {
    return box.y;
  }

  public void setLocation(double x, double y) {
    box.x = x;
    box.y = y;
  }
}
