/*
 * Orders graph nodes by one coordinate taken from a NodeSorter: the x value when horizontal is
 * true, otherwise the y value, with the two values compared through Ordering.compare.
 */
package app.ralrazo;

import app.graph.GraphNode;
import app.util.Ordering;

import java.util.Comparator;

class AxisComparator implements Comparator {

  private final NodeSorter sorter;
  private final boolean horizontal;

  AxisComparator(final NodeSorter sorter, final boolean horizontal) {
    this.sorter = sorter;
    this.horizontal = horizontal;
  }

  public int compare(final Object object0, final Object object1) {
    return Ordering.compare(
      horizontal
        ? sorter.getX((GraphNode) object0)
        : sorter.getY((GraphNode) object0),
      horizontal
        ? sorter.getX((GraphNode) object1)
        : sorter.getY((GraphNode) object1));
  }
}
