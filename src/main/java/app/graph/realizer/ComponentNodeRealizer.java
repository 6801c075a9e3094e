package app.graph.realizer;

import app.graph.Marker;

public class ComponentNodeRealizer extends Marker {
  /** The class name of the component. */
  public String component;
}
