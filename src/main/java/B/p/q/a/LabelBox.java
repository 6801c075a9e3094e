package B.p.q.a;

import java.util.List;

/**
 * A label box: its labels, size, location, the direction of the segment it sits on, and its
 * entry and exit ports as offsets from its centre.
 */
public class LabelBox {
    /** The footprint the box is inserted after. */
    public Footprint footprint;
    /** The chain of that footprint. */
    public FootprintChain chain;
    /** The area the box may be moved in. */
    public B.Q.Rect area;

    final B.Q.Point origin;
    private final B.Q.Size2D size;
    final List labels;
    private final B.p.Direction dir;
    private final B.Q.Point entry;
    private final B.Q.Point exit;
    private B.Q.Point location;

    public LabelBox(final B.Q.Point origin, final B.Q.Size2D size, final List labels, final B.p.Direction dir, final B.Q.Point entry, final B.Q.Point exit) {
        this.origin = origin;
        this.size = size;
        this.labels = labels;
        this.dir = dir;
        this.entry = entry;
        this.exit = exit;
    }

    public B.Q.Point location() {
        return location;
    }

    public B.Q.Size2D size() {
        return size;
    }

    public void setLocation(final B.Q.Point p) {
        location = p;
    }

    public B.p.Direction direction() {
        return dir;
    }

    public B.Q.Point entry() {
        return entry;
    }

    public B.Q.Point exit() {
        return exit;
    }
}
