package B.p;

import java.util.ArrayList;

/**
 * The path of an edge, as points from source to target, and its labels.
 */
public class EdgeLayout {
    public final ArrayList points = new ArrayList();
    public EdgeLabelLayout[] labels;

    public B.Q.SegmentCursor segments() {
        final ArrayList segments = new ArrayList();
        for (int i = 1; i < points.size(); i++) {
            segments.add(new B.Q.Segment((B.Q.Point) points.get(i - 1), (B.Q.Point) points.get(i)));
        }
        return new B.Q.SegmentCursor(segments);
    }
}
