package app.layout;

import app.geom.Point2;
import app.geom.PortRange;

/**
 * One edge label: its size, its layout, and the centre and box it is given. The entry is its own
 * label.
 */
public class EdgeBundleEntry {
  private final double width;
  private final double height;
  private final EdgeLayout layout;
  private PortRange center;
  private Point2 bounds;

  public EdgeBundleEntry(double width, double height, EdgeLayout layout) {
    this.width = width;
    this.height = height;
    this.layout = layout;
  }

  public EdgeLayout getLayout() {
    return layout;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public EdgeBundleEntry getLabel() {
    return this;
  }

  public PortRange getCenter() {
    return center;
  }

  public void setCenter(PortRange center) {
    this.center = center;
  }

  public Point2 getBounds() {
    return bounds;
  }

  public void setBounds(Point2 bounds) {
    this.bounds = bounds;
  }
}
