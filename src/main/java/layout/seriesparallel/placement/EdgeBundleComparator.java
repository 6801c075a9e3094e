package layout.seriesparallel.placement;

import layout.seriesparallel.EdgeBundleEntry;

import java.util.Comparator;

/**
 * Orders entries by placement, then by x.
 */
class EdgeBundleComparator implements Comparator {
  public int compare(Object o1, Object o2) {
    EdgeBundleEntry e1 = (EdgeBundleEntry) o1;
    EdgeBundleEntry e2 = (EdgeBundleEntry) o2;
    int byPlacement = e1.getLayout().getPlacement() - e2.getLayout().getPlacement();
    return byPlacement != 0 ? byPlacement : Double.compare(e1.getX(), e2.getX());
  }
}
