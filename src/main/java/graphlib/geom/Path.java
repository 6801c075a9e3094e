package graphlib.geom;

import graphlib.base.ItemCursor;
import java.util.ArrayList;

/** A polyline: a list of points. */
public class Path extends ArrayList {
  public ItemCursor points() {
    return new ItemCursor(this);
  }

  /** One segment per pair of consecutive points. */
  public SegmentCursor segments() {
    ArrayList segments = new ArrayList();
    for (int i = 1; i < size(); i++) {
      segments.add(new Segment((Point) get(i - 1), (Point) get(i)));
    }
    return new SegmentCursor(segments);
  }
}
