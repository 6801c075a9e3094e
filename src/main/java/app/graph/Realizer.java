package app.graph;

/**
 * The visual of a graph element, placed by its top-left corner.
 */
public class Realizer {
  public static boolean controlFlag = false;

  double x;
  double y;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
