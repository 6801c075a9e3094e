package B.p.q.a;

import java.util.Comparator;

/**
 * Orders the labels of a group by their position code, reversed if asked.
 */
public class a3 implements Comparator {
    private final boolean reverse;

    public a3(final boolean reverse) {
        this.reverse = reverse;
    }

    public int compare(final Object x, final Object y) {
        final int c = ((B.p.af) x).a_6().s() - ((B.p.af) y).a_6().s();
        return reverse ? -c : c;
    }
}
