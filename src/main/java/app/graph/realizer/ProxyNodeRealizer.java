package app.graph.realizer;

/**
 * A node that shows one of several alternative visuals.
 */
public class ProxyNodeRealizer extends NodeRealizer {
  /** The index of the alternative shown. */
  public int active;
}
