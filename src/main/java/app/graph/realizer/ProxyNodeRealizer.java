package app.graph.realizer;

import app.graph.Marker;

public class ProxyNodeRealizer extends Marker {
  /** The index of the alternative shown. */
  public int active;
}
