/*
 * Node marker with a configuration string, null until it is set.
 */
package app.graph.realizer;

import app.graph.Marker;

public class GenericNodeRealizer extends Marker {
  public String configuration;
}
