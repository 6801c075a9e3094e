/*
 * Tests an edge router that lays out small graphs whose edges carry labels. Each test builds its
 * edges through the edge helper, which also stores the label arrays under the edge-label key, then
 * runs doLayout once. It checks four things: the footprints recorded for each edge chain, which
 * are linked through shared label boxes; the direction and offset written back into each label;
 * the final bend points; and how often the label handler was called. The last test checks a
 * rectangle union on its own.
 */
package B.p.q.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import org.junit.jupiter.api.Test;

class EdgeRouterTest {
    /**
     * JUnit 5 makes a new test instance for each test method, so every test starts with an empty
     * graph and a handler whose counters are zero.
     */
    private final B.p.LayoutGraph graph = new B.p.LayoutGraph();
    private final B.p.LabelHandler handler = new B.p.LabelHandler();
    private final EdgeRouter router = new EdgeRouter(handler);

    /**
     * Both nodes are 30 x 30 and only the second is moved, to (x2, y2), so route points start or
     * end at the centres (15, 15) and (x2 + 15, y2 + 15); back makes the moved node the source.
     */
    private B.B.GraphEdge edge(final double x2, final double y2, final boolean back, final B.p.EdgeLabel[] labels) {
        final B.B.GraphNode n1 = (B.B.GraphNode) graph.createNode();
        final B.B.GraphNode n2 = (B.B.GraphNode) graph.createNode();
        graph.setSize(n1, 30, 30);
        graph.setSize(n2, 30, 30);
        graph.setLocation(n2, x2, y2);
        final B.B.GraphEdge e = (B.B.GraphEdge) (back ? graph.createEdge(n2, n1) : graph.createEdge(n1, n2));
        B.B.DataMap map = (B.B.DataMap) graph.getProvider(B.p.LabelKeys.EDGE_LABELS_KEY);
        // The label map is created on the first call and reused later, so a second edge in the
        // same test keeps the first edge's entry.
        if (map == null) {
            map = new B.B.DataMap();
            graph.addDataProvider(B.p.LabelKeys.EDGE_LABELS_KEY, map);
        }
        map.set(e, labels);
        return e;
    }

    /**
     * Every label is 40 wide and 12 high; only the placement's byte code and side vary between
     * tests.
     */
    private static B.p.EdgeLabel label(final int code, final int side) {
        return new B.p.EdgeLabel(40, 12, new B.p.LabelPlacement((byte) code, side, 2));
    }

    @Test
    void labelBoxesJob() {
        final B.p.EdgeLabel source = label(1, 1);
        final B.p.EdgeLabel centre = label(4, 0);
        final B.p.EdgeLabel target = label(2, 2);
        // e1 and e2 each get their own pair of nodes, which gives the four nodes checked at the
        // end.
        final B.B.GraphEdge e1 = edge(200, 120, false, new B.p.EdgeLabel[]{source, centre});
        final B.B.GraphEdge e2 = edge(200, 120, true, new B.p.EdgeLabel[]{target});
        router.doLayout(graph);

        // e2 runs left, then up into its target (0,0,30,30). Its target label is stacked on the
        // right side of the up segment: offset (2, -12), box 42 x 17 with the label 12 high plus 5.
        // BN puts the box at (15, 15.5), over the node; the layouter pushes it below the node,
        // 2 apart, to y 32; the obstacle is one unit larger on each side.
        final List legs2 = router.context().edgeContext().chain(e2).footprints();
        assertEquals(2, legs2.size());
        final Footprint first = (Footprint) legs2.get(0);
        final Footprint second = (Footprint) legs2.get(1);
        // The box 42 x 17 at (15, 32), grown by one on each side, becomes x 14, y 31, width 44 and
        // height 19.
        assertEquals("[14.0, 31.0, 44.0 x 19.0]", first.end().bounds().toString());
        // Consecutive footprints share the box object between them, not a copy of it.
        assertSame(first.end(), second.start());
        // The port offsets are half the 42 x 17 box: 21 across and 8.5 up or down.
        assertEquals("[side 2 at (-21.0, 8.5)]", first.endPorts.toString());
        assertEquals("[side 1 at (-21.0, -8.5)]", second.startPorts.toString());
        // The last footprint ends at the node, so it has no end ports.
        assertNull(second.endPorts);
        assertSame(B.p.Direction.UP, target.dir);
        assertEquals(2.0, target.x);
        assertEquals(-12.0, target.y);

        // e1 gets a start box and a middle box, in path order
        final List legs1 = router.context().edgeContext().chain(e1).footprints();
        // Three footprints means two boxes on e1, one for the source label and one for the centre
        // label.
        assertEquals(3, legs1.size());
        assertEquals(31.0, ((Footprint) legs1.get(1)).start().bounds().getX());
        assertEquals(151.5, ((Footprint) legs1.get(2)).start().bounds().getX());
        // The route runs from the source centre (15, 15) to the target centre (215, 135), bending
        // once at (215, 15); the points 32/77 and 152.5/197.5 mark where it enters and leaves each
        // box.
        assertEquals("[(15.0, 15.0), (32.0, 15.0), (77.0, 15.0), (152.5, 15.0), (197.5, 15.0), (215.0, 15.0), (215.0, 135.0)]",
                graph.getEdgeLayout(e1).points.toString());

        // The node count is back to four, so the layout leaves no extra nodes behind.
        assertEquals(4, graph.nodeCount());
        assertEquals(2, graph.edgeCount());
        // One begin and one end around the run, with one apply for each of the three labels.
        assertEquals(1, handler.begun);
        assertEquals(3, handler.applied);
        assertEquals(1, handler.ended);
    }

    @Test
    void shortPathPutsAllLabelsInOneMiddleBoxStackedFiveApart() {
        final B.p.EdgeLabel source = label(1, 1);
        final B.p.EdgeLabel centre = label(4, 0);
        final B.B.GraphEdge e = edge(60, 40, false, new B.p.EdgeLabel[]{centre, source});
        router.doLayout(graph);

        // Two footprints means a single box between them that holds both labels.
        assertEquals(2, router.context().edgeContext().chain(e).footprints().size());
        // kind 1 first on its side, then the centred label after both sides: 40 + 5 further
        assertEquals(0.0, source.x);
        assertEquals(-14.0, source.y);
        assertEquals(45.0, centre.x);
        assertEquals(-6.0, centre.y);
    }

    @Test
    void obstacleNodesAreRemovedAndTheAreaProviderRestored() {
        // Both providers are registered before layout, so the router meets existing insets and
        // allowed-area data.
        final B.B.DataMap insets = new B.B.DataMap();
        final B.B.DataMap areas = new B.B.DataMap();
        graph.addDataProvider(B.p.NodeInsets.KEY, insets);
        graph.addDataProvider(B.p.d.LayoutStage.ALLOWED_AREA_KEY, areas);
        final B.B.GraphEdge e = edge(200, 120, false, new B.p.EdgeLabel[]{label(2, 2)});
        insets.set(e.source(), new B.p.NodeInsets(2, 3, 4, 5));
        router.doLayout(graph);

        // Only the two real nodes remain after layout.
        assertEquals(2, graph.nodeCount());
        // The allowed-area provider is the same map object that was registered before layout.
        assertSame(areas, graph.getProvider(B.p.d.LayoutStage.ALLOWED_AREA_KEY));
    }

    @Test
    void verticallyAlignedNodesGiveOneStraightPieceWithTheBoxOnIt() {
        // The second node sits straight below the first, at (0, 200).
        final B.B.GraphEdge e = edge(0, 200, false, new B.p.EdgeLabel[]{label(8, 1)});
        router.doLayout(graph);

        // the start box lies on the vertical segment, below the source, and the route runs down
        final Footprint first = (Footprint) router.context().edgeContext().chain(e).footprints().get(0);
        assertEquals("[14.0, 31.0, 44.0 x 19.0]", first.end().bounds().toString());
        // The box spans y 32 to 49 on the line x = 15, which is its height of 17, and the route
        // ends at the target centre (15, 215).
        assertEquals("[(15.0, 15.0), (15.0, 32.0), (15.0, 49.0), (15.0, 215.0)]", graph.getEdgeLayout(e).points.toString());
    }

    @Test
    void graphWithoutLabelsIsRoutedWithoutLabelBoxes() {
        // These edges are built without the helper, so the graph has no edge-label provider at
        // all.
        final B.B.GraphNode n1 = (B.B.GraphNode) graph.createNode();
        final B.B.GraphNode n2 = (B.B.GraphNode) graph.createNode();
        graph.setSize(n1, 30, 30);
        graph.setSize(n2, 30, 30);
        graph.setLocation(n2, 200, 120);
        final B.B.GraphEdge e = (B.B.GraphEdge) graph.createEdge(n1, n2);
        router.doLayout(graph);

        // One footprint and no boxes; the route bends once at (215, 15).
        assertEquals(1, router.context().edgeContext().chain(e).footprints().size());
        assertEquals("[(15.0, 15.0), (215.0, 15.0), (215.0, 135.0)]", graph.getEdgeLayout(e).points.toString());
    }

    @Test
    void unionOfTwoRectangles() {
        // The right edge is 5 + 1 = 6 and the bottom edge is 1 + 4 = 5, so the union starts at (0,
        // 0) and is 6 x 5.
        assertEquals("[0.0, 0.0, 6.0 x 5.0]", BN.union(new B.Q.Rect(0, 0, 2, 2), new B.Q.Rect(5, 1, 1, 4)).toString());
    }
}
