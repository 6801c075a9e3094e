package B.p.q.a;

import java.util.Comparator;

/**
 * Orders the labels of a group by their position code, reversed if asked.
 */
public class LabelOrder implements Comparator {
    private final boolean reverse;

    public LabelOrder(final boolean reverse) {
        this.reverse = reverse;
    }

    public int compare(final Object x, final Object y) {
        final int c = ((B.p.EdgeLabel) x).getPlacement().getPosition() - ((B.p.EdgeLabel) y).getPlacement().getPosition();
        return reverse ? -c : c;
    }
}
