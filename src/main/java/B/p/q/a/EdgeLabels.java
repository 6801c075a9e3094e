package B.p.q.a;

public class EdgeLabels {
    private EdgeLabels() {
    }

    /** The box of an edge label grown by d on each side. */
    public static B.Q.Rect bounds(final B.p.EdgeLabelLayout label, final B.p.EdgeLayout path, final B.p.NodeLayout source, final B.p.NodeLayout target, final double d) {
        final B.Q.Rect r = label.box;
        return new B.Q.Rect(r.getX() - d, r.getY() - d, r.getWidth() + 2d * d, r.getHeight() + 2d * d);
    }

    /** The crossing cost of a label box: the factor the provider gives its first label, else 1. */
    public static CrossingCost crossingCost(final LabelBox box, final B.B.DataProvider costs) {
        final Object factor = costs == null ? null : costs.get(box.labels.get(0));
        return new CrossingCost(factor == null ? 1d : ((Number) factor).doubleValue());
    }
}
