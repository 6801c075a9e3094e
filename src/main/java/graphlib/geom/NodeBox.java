package graphlib.geom;

/** A label box, axis-parallel. */
public class NodeBox extends Rect {
  public NodeBox(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  public NodeBox(NodeBox box) {
    this(box.x, box.y, box.width, box.height);
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public void setCenter(Point p) {
    x = p.getX() - width / 2;
    y = p.getY() - height / 2;
  }

  /** Boxes that overlap by eps or less do not intersect. */
  public static boolean intersects(NodeBox box, Rect r, double eps) {
    return box.intersects(r, eps);
  }
}
