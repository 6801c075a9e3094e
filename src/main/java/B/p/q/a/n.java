package B.p.q.a;

import java.util.ArrayList;

/**
 * A path: its pieces L in order.
 */
public class n extends ArrayList {
    public L a(final int i) {
        return (L) get(i);
    }

    public int a_5() {
        return size();
    }

    public ArrayList a() {
        return this;
    }
}
