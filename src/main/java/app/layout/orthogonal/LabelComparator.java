package app.layout.orthogonal;

import app.layout.EdgeBundleEntry;

import java.util.Comparator;

/**
 * Orders the labels of one edge from its source to its target: source-placed, centred, then
 * target-placed labels.
 */
class LabelComparator implements Comparator {
  private static int rank(Object label) {
    byte placement = ((EdgeBundleEntry) label).getLayout().getPlacement();
    return placement == 1 ? 0 : placement == 2 ? 2 : 1;
  }

  public int compare(Object a, Object b) {
    return rank(a) - rank(b);
  }
}
