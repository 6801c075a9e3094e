package B.p.q.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint chain of an edge, and the points its route must pass.
 */
public class K {
    private final ArrayList legs = new ArrayList();
    private final ArrayList points = new ArrayList();

    public K(final N first) {
        legs.add(first);
    }

    public List a_13() {
        return legs;
    }

    public List B_9() {
        return points;
    }

    public List a_8() {
        return points;
    }

    public N a_15() {
        return (N) legs.get(0);
    }

    public N B_8() {
        return (N) legs.get(legs.size() - 1);
    }

    /** Splits f at o: f now ends at o, and the new footprint after it runs from o to f's old end. */
    public N a(final N f, final J o) {
        final N s = new N(o, f.end);
        s.endPorts = f.endPorts;
        s.leg.endLength = f.leg.endLength;
        f.end = o;
        f.endPorts = null;
        legs.add(legs.indexOf(f) + 1, s);
        return s;
    }
}
