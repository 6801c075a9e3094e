package B.p.q.a;

/**
 * Stand-in for the label-box layouter: in each round, every box node is pushed along its segment
 * out of each node box it overlaps, to the nearer side, keeping the spacing.
 */
public class ad extends B.p.d.i {
    private final B.B.v boxes;

    public ad(final B.B.v fixedRects, final D7 barriers, final B.B.v boxes) {
        this.boxes = boxes;
    }

    public void doLayout(final B.p.aq g) {
        final B.B.U[] all = g.a_19();
        for (int k = 0; k < Math.max(1, rounds); k++) {
            for (int i = 0; i < all.length; i++) {
                final Bz b = (Bz) boxes.get(all[i]);
                if (b == null) {
                    continue;
                }
                final boolean h = b.a_5().B_4();
                for (int j = 0; j < all.length; j++) {
                    final B.Q.p r = g.a_8(all[i]).bounds();
                    final B.Q.p o = g.a_8(all[j]).bounds();
                    if (j == i || r.s() >= o.s() + o.B() || o.s() >= r.s() + r.B()
                            || r.D() >= o.D() + o.a_4() || o.D() >= r.D() + r.a_4()) {
                        continue;
                    }
                    final double at = h ? r.s() : r.D();
                    final double before = h ? o.s() - r.B() - spacing : o.D() - r.a_4() - spacing;
                    final double after = h ? o.s() + o.B() + spacing : o.D() + o.a_4() + spacing;
                    final double to = at - before < after - at ? before : after;
                    g.B(all[i], h ? to : r.s(), h ? r.D() : to);
                }
            }
        }
    }
}
