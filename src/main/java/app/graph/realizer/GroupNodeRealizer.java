/*
 * Node marker for a group, with a closed flag that starts false.
 */
package app.graph.realizer;

import app.graph.Marker;

public class GroupNodeRealizer extends Marker {
  public boolean closed;
}
