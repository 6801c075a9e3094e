package graphlib.geom;

import graphlib.base.CellList;
import graphlib.base.ListCell;

/**
 * Stand-in for a sweep-line intersection finder: tests every pair of items. Rectangles
 * intersect when they overlap with positive area, a segment and a rectangle when the segment
 * reaches into the rectangle; two segments are not tested.
 */
public class IntersectionFinder {
  public static void findIntersections(CellList items, IntersectionCallback callback) {
    for (ListCell a = items.firstCell(); a != null; a = a.next()) {
      for (ListCell b = a.next(); b != null; b = b.next()) {
        IntersectionItem i = (IntersectionItem) a.getInfo();
        IntersectionItem j = (IntersectionItem) b.getInfo();
        Rect ri = i.getRect();
        Rect rj = j.getRect();
        boolean hit;
        if (ri != null && rj != null) {
          hit = ri.intersects(rj, 0);
        } else if (ri != null) {
          hit = j.getSegment().intersects(ri);
        } else {
          hit = rj != null && i.getSegment().intersects(rj);
        }
        if (hit) {
          callback.intersect(i, j);
        }
      }
    }
  }
}
