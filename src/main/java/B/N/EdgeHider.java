/*
 * Takes edges out of a layout graph and records them, so that unhideAll can put each one back in
 * the order it was hidden and then forget them.
 */
package B.N;

import java.util.ArrayList;

/**
 * Hides edges of a graph and puts them all back.
 */
public class EdgeHider {
    private final B.p.LayoutGraph g;
    private final ArrayList hidden = new ArrayList();

    public EdgeHider(final B.p.LayoutGraph g) {
        this.g = g;
    }

    public void hide(final B.B.GraphEdge e) {
        g.removeEdge(e);
        hidden.add(e);
    }

    public void unhideAll() {
        for (int i = 0; i < hidden.size(); i++) {
            // reInsertEdge skips any edge that is already in a graph, so an edge that was put back
            // elsewhere is not added twice.
            g.reInsertEdge((B.B.GraphEdge) hidden.get(i));
        }
        hidden.clear();
    }
}
