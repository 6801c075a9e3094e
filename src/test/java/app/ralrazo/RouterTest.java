/*
 * Exercises the router's edge grouping and source offsets, its node sorter and its merging of
 * nodes. Each routing test builds 40 by 40 nodes on a fresh layout graph through node(), routes
 * with RouteOptions, then reads the results back from the same Router through getGroup,
 * getSourceOffset and the route lists of its arrangement. Routing twice with one router, as the
 * first test does, must replace the earlier grouping rather than add to it.
 */
package app.ralrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.geom.Point2;
import app.geom.PortRange;
import app.geom.Size2D;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class RouterTest {
  private final LayoutGraph g = new LayoutGraph();

  private GraphNode node(double x, double y) {
    GraphNode n = g.createNode();
    g.setLocation(n, new PortRange(x, y));
    g.setSize(n, new Size2D(40, 40));
    return n;
  }

  @Test
  void groupedEdgesShareTheirSourceOffsetAndBendOnlyWhenStacking() {
    GraphNode s = node(100, 0);
    GraphEdge e1 = g.createEdge(s, node(0, 200));
    GraphEdge e2 = g.createEdge(s, node(200, 200));
    GraphEdge e3 = g.createEdge(s, node(300, 200));
    RouteOptions options = new RouteOptions();
    options.setGroup(e1, "bus");
    options.setGroup(e2, "bus");
    options.setGroup(e3, "other");
    options.setStacking(true);
    Router router = new Router();
    router.route(g, options);
    // With stacking on, only edges sharing a group name are grouped, so e3, alone under "other",
    // is not in e1's group.
    assertEquals(Arrays.asList(e1, e2), router.getGroup(e1));
    // e2 answers offset 0 here, where without stacking it answers 1, while e3 still answers 2.
    assertEquals(0, router.getSourceOffset(e2));
    assertEquals(2, router.getSourceOffset(e3));
    // assertSame checks identity: the grouped edges' second route entries are one object, not
    // equal copies.
    assertSame(router.arrangement.getRouteList(e1).get(1), router.arrangement.getRouteList(e2).get(1));
    assertNotSame(router.arrangement.getRouteList(e1).get(1), router.arrangement.getRouteList(e3).get(1));

    options.setStacking(false);
    router.route(g, options);
    // Turning stacking off on the same options clears the grouping on the next route.
    assertNull(router.getGroup(e1));
    assertEquals(1, router.getSourceOffset(e2));
    assertNotSame(router.arrangement.getRouteList(e1).get(1), router.arrangement.getRouteList(e2).get(1));
  }

  @Test
  void parallelEdgesTakeTheirOwnSlots() {
    GraphNode s = node(100, 0);
    GraphNode t = node(200, 200);
    g.createEdge(s, node(0, 200));
    GraphEdge t1 = g.createEdge(s, t);
    GraphEdge t2 = g.createEdge(s, t);
    GraphEdge u = g.createEdge(s, node(300, 200));
    Router router = new Router();
    router.route(g, new RouteOptions());
    // s has four outgoing edges; the two parallel ones to t get separate slots 1 and 2, so u after
    // them answers 3.
    assertEquals(1, router.getSourceOffset(t1));
    assertEquals(2, router.getSourceOffset(t2));
    assertEquals(3, router.getSourceOffset(u));
  }

  @Test
  void aGroupedSelfLoopAnswersNoOffset() {
    GraphNode s = node(100, 0);
    GraphEdge e1 = g.createEdge(s, node(0, 200));
    GraphEdge e2 = g.createEdge(s, node(200, 200));
    GraphEdge loop = g.createEdge(s, s);
    RouteOptions options = new RouteOptions();
    options.setGroup(e1, "bus");
    options.setGroup(e2, "bus");
    options.setGroup(loop, "bus");
    options.setStacking(true);
    Router router = new Router();
    router.route(g, options);
    assertEquals(Arrays.asList(e1, e2, loop), router.getGroup(loop));
    // A self-loop in the group is listed with it but has no source offset; JUnit's assertEquals
    // for doubles treats NaN as equal to NaN, so this check can pass.
    assertEquals(Double.NaN, router.getSourceOffset(loop));
  }

  @Test
  void nodeSorterOrdersByEitherAxis() {
    GraphNode a = node(50, 30);
    GraphNode b = node(10, 90);
    GraphNode c = node(30, 60);
    List nodes = new ArrayList(Arrays.asList(a, b, c));
    // true sorts by x: b 10, c 30, a 50; false sorts by y: a 30, c 60, b 90.
    new NodeSorter(g).sort(nodes, true);
    assertEquals(Arrays.asList(b, c, a), nodes);
    new NodeSorter(g).sort(nodes, false);
    assertEquals(Arrays.asList(a, c, b), nodes);
  }

  @Test
  void onlyALockedNodeMergesIntoAnUnlockedOneWhileItFits() {
    MergeNode unlocked = new MergeNode(false, new Point2(0, 0, 40, 40));
    MergeNode small = new MergeNode(true, new Point2(0, 0, 10, 10));
    MergeNode big = new MergeNode(true, new Point2(0, 0, 30, 30));
    MergeNode fits = new MergeNode(true, new Point2(0, 0, 10, 5));
    // The unlocked node sits third in the list, yet it still absorbs small, which comes before it.
    new Router().mergeNodes(Arrays.asList(small, big, unlocked, fits));
    // small and big are both locked; after small, only nodes within small's size are taken
    assertEquals(Arrays.asList(small, fits), unlocked.getAbsorbed());
    // small is itself locked, so it absorbs nothing although fits is no larger than it.
    assertEquals(0, small.getAbsorbed().size());
  }
}
