package B.p.q.a;

import java.util.List;

/**
 * A footprint: one leg of an edge's chain, from the obstacle a_4 to the obstacle B, with the port
 * candidates at both ends.
 */
public class N {
    J start;
    J end;
    public List startPorts;
    public List endPorts;
    LegSettings leg = new LegSettings();

    public N(final J start, final J end) {
        this.start = start;
        this.end = end;
    }

    /** A fixed path, or null to search one. */
    public n a_10() {
        return null;
    }

    public J a_4() {
        return start;
    }

    public J B() {
        return end;
    }

    public void a(final List ports) {
        startPorts = ports;
    }

    public void B(final List ports) {
        endPorts = ports;
    }

    public LegSettings a_6() {
        return leg;
    }
}
