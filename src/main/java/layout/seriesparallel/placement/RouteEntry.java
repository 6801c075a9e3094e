package layout.seriesparallel.placement;

import layout.base.GraphEdge;
import layout.geom.PortRange;

/**
 * An edge of a critical route with its port point.
 */
interface RouteEntry {
  GraphEdge getEdge();

  PortRange getPortRange();
}
