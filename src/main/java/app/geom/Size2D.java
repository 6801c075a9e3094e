/*
 * Holds a width and a height fixed at construction, with no range checks.
 */
package app.geom;

public class Size2D {
  private final double width;
  private final double height;

  public Size2D(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
