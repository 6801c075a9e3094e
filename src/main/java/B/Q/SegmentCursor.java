package B.Q;

import java.util.Collection;

/**
 * A cursor over the segments of an edge path.
 */
public class SegmentCursor extends B.B.ListCursor {
    public SegmentCursor(final Collection segments) {
        super(segments);
    }

    public Segment segment() {
        return (Segment) current();
    }
}
