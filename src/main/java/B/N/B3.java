package B.N;

import java.util.ArrayList;

/**
 * Hides edges of a graph and puts them all back.
 */
public class B3 {
    private final B.p.aq g;
    private final ArrayList hidden = new ArrayList();

    public B3(final B.p.aq g) {
        this.g = g;
    }

    public void B(final B.B.u e) {
        g.removeEdge(e);
        hidden.add(e);
    }

    public void B() {
        for (int i = 0; i < hidden.size(); i++) {
            g.reInsertEdge((B.B.u) hidden.get(i));
        }
        hidden.clear();
    }
}
