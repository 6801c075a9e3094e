package graphlib.geom;

public class Rect {
  protected double x;
  protected double y;
  protected double width;
  protected double height;

  public Rect(double x, double y, double width, double height) {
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

  public Point getCenter() {
    return new Point(x + width / 2, y + height / 2);
  }

  /** True when the two overlap by more than eps in both directions. */
  public boolean intersects(Rect r, double eps) {
    return Math.min(x + width, r.x + r.width) - Math.max(x, r.x) > eps
        && Math.min(y + height, r.y + r.height) - Math.max(y, r.y) > eps;
  }
}
