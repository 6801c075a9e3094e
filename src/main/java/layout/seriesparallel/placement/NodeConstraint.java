package layout.seriesparallel.placement;

/**
 * Node layout information with a layout mode (1: fixed) and a route mode (1: the node follows the
 * critical route).
 */
public interface NodeConstraint extends NodeLayoutInfo {
  int getLayoutMode();

  int getRouteMode();
}
