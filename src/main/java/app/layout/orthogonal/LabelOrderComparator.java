package app.layout.orthogonal;

import app.base.NodeGeometryMap;

import java.util.Comparator;

/**
 * Orders label nodes by the coordinate stored for them, backwards when reversed.
 */
class LabelOrderComparator implements Comparator {
  private final NodeGeometryMap coordinates;
  private final boolean reverse;

  LabelOrderComparator(NodeGeometryMap coordinates, boolean reverse) {
    this.coordinates = coordinates;
    this.reverse = reverse;
  }

  public int compare(Object a, Object b) {
    int c = Double.compare(coordinates.getDouble(a), coordinates.getDouble(b));
    return reverse ? -c : c;
  }
}
