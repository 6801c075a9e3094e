package B.p.q.a;

/**
 * The obstacle manager: makes obstacles and keeps their registry.
 */
public class BB {
    private final at registry = new at();
    private final double spacing = 5d;

    public Object a_4() {
        return registry;
    }

    public double a_5() {
        return spacing;
    }

    public J a(final B.Q.p r, final ab cost) {
        return new J(r, cost);
    }
}
