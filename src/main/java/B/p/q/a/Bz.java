package B.p.q.a;

import java.util.List;

/**
 * A label box: its labels, size, location, the direction of the segment it sits on, and its
 * entry (D) and exit (B) ports as offsets from its centre.
 */
public class Bz {
    /** The footprint the box is inserted after. */
    public N a;
    /** The chain of that footprint. */
    public K s;
    /** The area the box may be moved in. */
    public B.Q.p N;

    final B.Q.M origin;
    private final B.Q.f size;
    final List labels;
    private final B.p.BT dir;
    private final B.Q.M entry;
    private final B.Q.M exit;
    private B.Q.M location;

    public Bz(final B.Q.M origin, final B.Q.f size, final List labels, final B.p.BT dir, final B.Q.M entry, final B.Q.M exit) {
        this.origin = origin;
        this.size = size;
        this.labels = labels;
        this.dir = dir;
        this.entry = entry;
        this.exit = exit;
    }

    public B.Q.M a_4() {
        return location;
    }

    public B.Q.f a() {
        return size;
    }

    public void a(final B.Q.M p) {
        location = p;
    }

    public B.p.BT a_5() {
        return dir;
    }

    public B.Q.M D() {
        return entry;
    }

    public B.Q.M B() {
        return exit;
    }
}
