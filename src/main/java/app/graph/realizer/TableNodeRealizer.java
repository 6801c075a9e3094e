/*
 * Node marker with row and column counts, each 1 by default.
 */
package app.graph.realizer;

import app.graph.Marker;

public class TableNodeRealizer extends Marker {
  public int rows = 1;
  public int columns = 1;
}
