/*
 * Sorts edge bundle entries by the placement byte of their layout (source, centre, target),
 * breaking ties by the x of the port position the given map holds for each entry.
 */
package layout.seriesparallel.placement;

import layout.geom.PortRange;
import layout.seriesparallel.EdgeBundleEntry;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders entries by placement, then by the x of their port position.
 */
class EdgeBundleComparator implements Comparator {
  private final Map portPositions;

  EdgeBundleComparator(Map portPositions) {
    this.portPositions = portPositions;
  }

  public int compare(Object o1, Object o2) {
    EdgeBundleEntry e1 = (EdgeBundleEntry) o1;
    EdgeBundleEntry e2 = (EdgeBundleEntry) o2;
    // The byte difference fits an int; for example, AT_SOURCE minus AT_TARGET is −2, so source
    // entries come first.
    int byPlacement = e1.getLayout().getPlacement() - e2.getLayout().getPlacement();
    return byPlacement != 0 ? byPlacement
        : Double.compare(((PortRange) portPositions.get(e1)).getX(), ((PortRange) portPositions.get(e2)).getX());
  }
}
