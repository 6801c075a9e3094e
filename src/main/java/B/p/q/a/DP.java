package B.p.q.a;

/**
 * Node to the area its label box may be moved in.
 */
public class DP implements B.B.c {
    private final B.B.v boxes;

    public DP(final B.B.v boxes) {
        this.boxes = boxes;
    }

    public Object get(final Object node) {
        final Bz b = (Bz) boxes.get(node);
        return b == null ? null : b.N;
    }

    public boolean getBool(final Object node) {
        return false;
    }
}
