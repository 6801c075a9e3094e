package graphlib.geom;

import java.awt.geom.Rectangle2D;

public class Rect extends Rectangle2D.Double {
  public Rect(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  public Point getCenter() {
    return new Point(x + width / 2, y + height / 2);
  }

  /** True when the two overlap by more than eps in both directions. */
  public boolean intersects(Rect r, double eps) {
    return Math.min(x + width, r.x + r.width) - Math.max(x, r.x) > eps
        && Math.min(y + height, r.y + r.height) - Math.max(y, r.y) > eps;
  }
}
