package B.p.q.a;

public class Dv {
    private Dv() {
    }

    /** The box of an edge label grown by d on each side. */
    public static B.Q.p a(final B.p.DV label, final B.p.BX path, final B.p.z source, final B.p.z target, final double d) {
        final B.Q.p r = label.box;
        return new B.Q.p(r.s() - d, r.D() - d, r.B() + 2d * d, r.a_4() + 2d * d);
    }

    /** The crossing cost of a label box: the factor the provider gives its first label, else 1. */
    public static ab a(final Bz box, final B.B.c costs) {
        final Object f = costs == null ? null : costs.get(box.labels.get(0));
        return new ab(f == null ? 1d : ((Number) f).doubleValue());
    }
}
