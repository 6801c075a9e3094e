package B.p.q.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import org.junit.jupiter.api.Test;

class EdgeRouterTest {
    private final B.p.aq g = new B.p.aq();
    private final B.p.ak handler = new B.p.ak();
    private final EdgeRouter router = new EdgeRouter(handler);

    private B.B.u edge(final double x2, final double y2, final boolean back, final B.p.af[] labels) {
        final B.B.U n1 = (B.B.U) g.createNode();
        final B.B.U n2 = (B.B.U) g.createNode();
        g.D(n1, 30, 30);
        g.D(n2, 30, 30);
        g.B(n2, x2, y2);
        final B.B.u e = (B.B.u) (back ? g.createEdge(n2, n1) : g.createEdge(n1, n2));
        B.B.v map = (B.B.v) g.a_4(B.p.BC.B_3);
        if (map == null) {
            map = new B.B.v();
            g.a(B.p.BC.B_3, map);
        }
        map.a(e, labels);
        return e;
    }

    private static B.p.af label(final int code, final int side) {
        return new B.p.af(40, 12, new B.p.ai((byte) code, side, 2));
    }

    @Test
    void labelBoxesJob() {
        final B.p.af source = label(1, 1);
        final B.p.af centre = label(4, 0);
        final B.p.af target = label(2, 2);
        final B.B.u e1 = edge(200, 120, false, new B.p.af[]{source, centre});
        final B.B.u e2 = edge(200, 120, true, new B.p.af[]{target});
        router.doLayout(g);

        // e2 runs left, then up into its target (0,0,30,30). Its target label is stacked on the
        // p side of the up segment: offset (2, -12), box 42 x 17 with the label 12 high plus 5.
        // BN puts the box at (15, 15.5), over the node; the layouter pushes it below the node,
        // 2 apart, to y 32; the obstacle is one unit larger on each side.
        final List legs2 = router.context().a_7().a(e2).a_13();
        assertEquals(2, legs2.size());
        final N first = (N) legs2.get(0);
        final N second = (N) legs2.get(1);
        assertEquals("[14.0, 31.0, 44.0 x 19.0]", first.B().a().toString());
        assertSame(first.B(), second.a_4());
        assertEquals("[side 2 at (-21.0, 8.5)]", first.endPorts.toString());
        assertEquals("[side 1 at (-21.0, -8.5)]", second.startPorts.toString());
        assertNull(second.endPorts);
        assertSame(B.p.BT.s, target.dir);
        assertEquals(2.0, target.x);
        assertEquals(-12.0, target.y);

        // e1 gets a start box and a middle box, in path order
        final List legs1 = router.context().a_7().a(e1).a_13();
        assertEquals(3, legs1.size());
        assertEquals(31.0, ((N) legs1.get(1)).a_4().a().s());
        assertEquals(151.5, ((N) legs1.get(2)).a_4().a().s());
        assertEquals("[(15.0, 15.0), (32.0, 15.0), (77.0, 15.0), (152.5, 15.0), (197.5, 15.0), (215.0, 15.0), (215.0, 135.0)]",
                g.a_9(e1).points.toString());

        assertEquals(4, g.nodeCount());
        assertEquals(2, g.edgeCount());
        assertEquals(1, handler.begun);
        assertEquals(3, handler.applied);
        assertEquals(1, handler.ended);
    }

    @Test
    void shortPathPutsAllLabelsInOneMiddleBoxStackedFiveApart() {
        final B.p.af source = label(1, 1);
        final B.p.af centre = label(4, 0);
        final B.B.u e = edge(60, 40, false, new B.p.af[]{centre, source});
        router.doLayout(g);

        assertEquals(2, router.context().a_7().a(e).a_13().size());
        // kind 1 first on its side, then the centred label after both sides: 40 + 5 further
        assertEquals(0.0, source.x);
        assertEquals(-14.0, source.y);
        assertEquals(45.0, centre.x);
        assertEquals(-6.0, centre.y);
    }

    @Test
    void obstacleNodesAreRemovedAndTheAreaProviderRestored() {
        final B.B.v insets = new B.B.v();
        final B.B.v areas = new B.B.v();
        g.a(B.p.u.B, insets);
        g.a(B.p.d.i.a4, areas);
        final B.B.u e = edge(200, 120, false, new B.p.af[]{label(2, 2)});
        insets.a(e.a_6(), new B.p.u(2, 3, 4, 5));
        router.doLayout(g);

        assertEquals(2, g.nodeCount());
        assertSame(areas, g.a_4(B.p.d.i.a4));
    }

    @Test
    void verticallyAlignedNodesGiveOneStraightPieceWithTheBoxOnIt() {
        final B.B.u e = edge(0, 200, false, new B.p.af[]{label(8, 1)});
        router.doLayout(g);

        // the start box lies on the vertical segment, below the source, and the route runs down
        final N first = (N) router.context().a_7().a(e).a_13().get(0);
        assertEquals("[14.0, 31.0, 44.0 x 19.0]", first.B().a().toString());
        assertEquals("[(15.0, 15.0), (15.0, 32.0), (15.0, 49.0), (15.0, 215.0)]", g.a_9(e).points.toString());
    }

    @Test
    void graphWithoutLabelsIsRoutedWithoutLabelBoxes() {
        final B.B.U n1 = (B.B.U) g.createNode();
        final B.B.U n2 = (B.B.U) g.createNode();
        g.D(n1, 30, 30);
        g.D(n2, 30, 30);
        g.B(n2, 200, 120);
        final B.B.u e = (B.B.u) g.createEdge(n1, n2);
        router.doLayout(g);

        assertEquals(1, router.context().a_7().a(e).a_13().size());
        assertEquals("[(15.0, 15.0), (215.0, 15.0), (215.0, 135.0)]", g.a_9(e).points.toString());
    }

    @Test
    void unionOfTwoRectangles() {
        assertEquals("[0.0, 0.0, 6.0 x 5.0]", BN.a(new B.Q.p(0, 0, 2, 2), new B.Q.p(5, 1, 1, 4)).toString());
    }
}
