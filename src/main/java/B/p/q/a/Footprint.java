package B.p.q.a;

import java.util.List;

/**
 * A footprint: one leg of an edge's chain, from the obstacle start() to the obstacle end(), with
 * the port candidates at both ends.
 */
public class Footprint {
    Obstacle start;
    Obstacle end;
    public List startPorts;
    public List endPorts;
    LegSettings leg = new LegSettings();

    public Footprint(final Obstacle start, final Obstacle end) {
        this.start = start;
        this.end = end;
    }

    /** A fixed path, or null to search one. */
    public Path fixedPath() {
        return null;
    }

    public Obstacle start() {
        return start;
    }

    public Obstacle end() {
        return end;
    }

    public void setStartPorts(final List ports) {
        startPorts = ports;
    }

    public void setEndPorts(final List ports) {
        endPorts = ports;
    }

    public LegSettings legSettings() {
        return leg;
    }
}
