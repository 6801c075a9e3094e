/*
 * Node marker holding an svg string, null until it is set.
 */
package app.graph.realizer;

import app.graph.Marker;

public class SvgNodeRealizer extends Marker {
  public String svg;
}
