package B.p.q.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint chain of an edge, and the points its route must pass.
 */
public class FootprintChain {
    private final ArrayList legs = new ArrayList();
    private final ArrayList points = new ArrayList();

    public FootprintChain(final Footprint first) {
        legs.add(first);
    }

    public List footprints() {
        return legs;
    }

    public List occupiedPoints() {
        return points;
    }

    public Footprint first() {
        return (Footprint) legs.get(0);
    }

    public Footprint last() {
        return (Footprint) legs.get(legs.size() - 1);
    }

    /** Splits the footprint at the obstacle: it now ends there, and a new footprint runs on to its old end. */
    public Footprint split(final Footprint footprint, final Obstacle obstacle) {
        final Footprint next = new Footprint(obstacle, footprint.end);
        next.endPorts = footprint.endPorts;
        next.leg.endLength = footprint.leg.endLength;
        footprint.end = obstacle;
        footprint.endPorts = null;
        legs.add(legs.indexOf(footprint) + 1, next);
        return next;
    }
}
