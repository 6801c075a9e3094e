package B.Q;

import java.util.Collection;

/**
 * A cursor over the segments of an edge path.
 */
public class C extends B.B.M {
    public C(final Collection segments) {
        super(segments);
    }

    public Segment a() {
        return (Segment) a_4();
    }
}
