package B.p.q.a;

public class BE {
    private BE() {
    }

    /** The direction across dir that leads from lane from to lane to. */
    public static B.p.BT a(final Bh from, final Bh to, final B.p.BT dir) {
        final boolean up = to.a_5().a() < from.a_5().a();
        if (dir.B_4()) {
            return up ? B.p.BT.s : B.p.BT.B;
        }
        return up ? B.p.BT.Q : B.p.BT.a;
    }
}
