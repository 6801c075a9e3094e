package layout.seriesparallel.placement;

/**
 * Tells whether an edge is off the main flow.
 */
interface RouteFlag {
  boolean isSecondary();
}
