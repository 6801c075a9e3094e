package graphlib.geom;

/** An item the intersection finder tests: a rectangle or, when that is null, a segment. */
public interface IntersectionItem {
  Rect getRect();

  Segment getSegment();
}
