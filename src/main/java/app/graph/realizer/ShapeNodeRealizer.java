/*
 * Node marker that names its shape, "rectangle" by default, for RealizerFactory.
 */
package app.graph.realizer;

import app.graph.Marker;

public class ShapeNodeRealizer extends Marker {
  /** rectangle, ellipse, ... */
  public String shape = "rectangle";
}
