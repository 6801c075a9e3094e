package app.graph.realizer;

public class ShapeNodeRealizer extends NodeRealizer {
  /** rectangle, ellipse, ... */
  public String shape = "rectangle";
}
