package app.graph.realizer;

public class ProxyNodeRealizer extends NodeRealizer {
  /** The index of the alternative shown. */
  public int active;
}
