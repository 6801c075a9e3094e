package graphlib.geom;

public interface IntersectionCallback {
  /** Called once for each pair of items that intersect. */
  void intersect(IntersectionItem a, IntersectionItem b);
}
