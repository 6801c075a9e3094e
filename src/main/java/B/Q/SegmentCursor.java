package B.Q;

import java.util.Collection;

/**
 * A cursor over the segments of an edge path.
 */
public class SegmentCursor extends B.base.Cursor {
    public SegmentCursor(final Collection segments) {
        super(segments);
    }

    public Segment segment() {
        return (Segment) current();
    }
}
