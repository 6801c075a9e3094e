/*
 * Item cursor over segments, such as Path.segments() builds; segment() casts the current item.
 */
package graphlib.geom;

import graphlib.base.ItemCursor;
import java.util.Collection;

public class SegmentCursor extends ItemCursor {
  public SegmentCursor(Collection segments) {
    super(segments);
  }

  public Segment segment() {
    return (Segment) current();
  }
}
