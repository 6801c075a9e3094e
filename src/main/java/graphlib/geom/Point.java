/*
 * Double-precision point used by paths, rectangle centres and segment ends.
 */
package graphlib.geom;

import java.awt.geom.Point2D;

public class Point extends Point2D.Double {
  public Point(double x, double y) {
    super(x, y);
  }
}
