package B.p;

import java.util.ArrayList;

/**
 * The path of an edge, as points from source to target, and its labels.
 */
public class BX {
    public final ArrayList points = new ArrayList();
    public DV[] labels;

    public B.Q.C a_12() {
        final ArrayList segments = new ArrayList();
        for (int i = 1; i < points.size(); i++) {
            segments.add(new B.Q.Segment((B.Q.M) points.get(i - 1), (B.Q.M) points.get(i)));
        }
        return new B.Q.C(segments);
    }
}
