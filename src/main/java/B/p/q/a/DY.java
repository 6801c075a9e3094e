package B.p.q.a;

public class DY {
    private DY() {
    }

    /** The box of a node label, placed at its node. */
    public static B.Q.p a(final B.p.Dc label, final B.p.z node) {
        final B.Q.p r = label.box;
        return new B.Q.p(node.s() + r.s(), node.a_7() + r.D(), r.B(), r.a_4());
    }
}
