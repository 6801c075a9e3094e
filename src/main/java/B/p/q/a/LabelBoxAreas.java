package B.p.q.a;

/**
 * Node to the area its label box may be moved in.
 */
public class LabelBoxAreas implements B.B.DataProvider {
    private final B.B.DataMap boxes;

    public LabelBoxAreas(final B.B.DataMap boxes) {
        this.boxes = boxes;
    }

    public Object get(final Object node) {
        final LabelBox box = (LabelBox) boxes.get(node);
        return box == null ? null : box.area;
    }

    public boolean getBool(final Object node) {
        return false;
    }
}
