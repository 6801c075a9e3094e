/*
 * An axis-parallel rectangle given by its upper-left corner, width and height, with containment
 * and overlap tests.
 */
package app.geom;

/**
 * An axis-parallel rectangle: upper-left corner, width and height.
 */
public class Point2 implements Bounded {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Point2(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public Point2 getBounds() {
    return this;
  }

  /**
   * Returns a new point at the upper-left corner.
   */
  public PortRange getLocation() {
    return new PortRange(x, y);
  }

  /**
   * Edges count as inside, so a rectangle contains itself.
   */
  public boolean contains(Point2 r) {
    return r.x >= x && r.y >= y && r.x + r.width <= x + width && r.y + r.height <= y + height;
  }

  /**
   * Strict comparisons: a at x 0 width 10 and b at x 10 only share an edge, and 10 < 10 is false,
   * so they do not intersect.
   */
  public static boolean intersects(Point2 a, Point2 b) {
    return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
  }
}
