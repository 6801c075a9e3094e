package app.geom;

/**
 * A point.
 */
public class PortRange {
  public double x;
  public double y;

  public PortRange(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
