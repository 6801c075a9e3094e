package B.p.q.a;

/**
 * A piece of a path: its direction, position and the cell it runs in.
 */
public class L {
    private final B.p.BT dir;
    private Bh pos;
    private final J cell;

    public L(final B.p.BT dir, final Bh pos, final J cell) {
        this.dir = dir;
        this.pos = pos;
        this.cell = cell;
    }

    public B.p.BT a_6() {
        return dir;
    }

    public Bh a_5() {
        return pos;
    }

    public void a(final Bh p) {
        pos = p;
    }

    public J a() {
        return cell;
    }
}
