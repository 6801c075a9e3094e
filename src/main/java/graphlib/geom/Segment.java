/*
 * Immutable segment between two points; intersects clips it against the four borders of a
 * rectangle.
 */
package graphlib.geom;

public class Segment {
  private final Point start;
  private final Point end;

  public Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStart() {
    return start;
  }

  public Point getEnd() {
    return end;
  }

  /** True when some point of the segment lies in the rectangle (clipping the segment to it). */
  public boolean intersects(Rect r) {
    double dx = end.getX() - start.getX();
    double dy = end.getY() - start.getY();
    // Points are start + t·(dx, dy) for t in 0..1; border i bounds t by q[i]/p[i], from below
    // where p is negative, from above where it is positive, and p of zero means the segment runs
    // parallel to that border.
    double[] p = {-dx, dx, -dy, dy};
    double[] q = {start.getX() - r.getX(), r.getX() + r.getWidth() - start.getX(),
        start.getY() - r.getY(), r.getY() + r.getHeight() - start.getY()};
    double t0 = 0;
    double t1 = 1;
    for (int i = 0; i < 4; i++) {
      if (p[i] == 0) {
        if (q[i] < 0) {
          return false;
        }
      } else if (p[i] < 0) {
        t0 = Math.max(t0, q[i] / p[i]);
      } else {
        t1 = Math.min(t1, q[i] / p[i]);
      }
    }
    // For example, (0,0)→(10,0) against x 5..8, y −1..1 gives t0 0.5 and t1 0.8, so the result is
    // true.
    return t0 <= t1;
  }
}
