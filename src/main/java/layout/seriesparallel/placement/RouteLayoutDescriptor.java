package layout.seriesparallel.placement;

import layout.base.DataMap;

/**
 * The edge layout provider while a {@link PlacementContext} lives: the offsets it set, else those
 * of the provider it replaced.
 */
class RouteLayoutDescriptor extends DataMap {
  private final PlacementContext context;

  RouteLayoutDescriptor(PlacementContext context) {
    this.context = context;
  }

  public Object get(Object edge) {
    Object offsets = PlacementContext.getEdgeOffsetMap(context).get(edge);
    DataMap saved = PlacementContext.getSavedLayouts(context);
    return offsets != null || saved == null ? offsets : saved.get(edge);
  }
}
