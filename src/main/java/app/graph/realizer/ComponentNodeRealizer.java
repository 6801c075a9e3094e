package app.graph.realizer;

public class ComponentNodeRealizer extends NodeRealizer {
  /** The class name of the component. */
  public String component;
}
