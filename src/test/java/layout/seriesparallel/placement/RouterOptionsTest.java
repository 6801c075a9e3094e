/*
 * Checks RouterOptions.doLayout on small graphs of 30 by 30 nodes: it stacks each edge's label
 * entries above or below nodes by placement and side, grows group nodes around their members by
 * insets and label insets, and hands the offsets given to a decomposed edge on to the first and
 * last edges of its path. node(), provider() and entry() build the graph, register a fresh DataMap
 * per key and append entries to an edge's array; the assert helpers compare text so a failure
 * shows every value at once.
 */
package layout.seriesparallel.placement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Insets;
import layout.base.DataMap;
import layout.base.EdgeList;
import layout.base.GraphEdge;
import layout.base.GraphNode;
import layout.seriesparallel.DecompositionKeys;
import layout.seriesparallel.EdgeBundleEntry;
import layout.seriesparallel.EdgeLayout;
import layout.seriesparallel.LabelInsets;
import layout.seriesparallel.LayoutGraph;
import layout.seriesparallel.LayoutKeys;
import layout.seriesparallel.NodeBounds;
import layout.seriesparallel.composite.CompositeKeys;
import org.junit.jupiter.api.Test;

class RouterOptionsTest {
  private final LayoutGraph g = new LayoutGraph();
  /**
   * Registered when the test object is made, so every test has the entries map even with no
   * entries in it.
   */
  private final DataMap entries = provider(LayoutKeys.EDGE_ENTRIES_KEY);

  @Test
  void doLayoutStacksEntriesPadsGroupAndPassesOffsetsOn() {
    GraphNode s = node(50, 0);
    GraphNode a = node(0, 100);
    GraphNode t = node(50, 200);
    GraphNode group = node(0, 0);
    GraphEdge sa = (GraphEdge) g.createEdge(s, a);
    GraphEdge at = (GraphEdge) g.createEdge(a, t);
    GraphEdge st = (GraphEdge) g.createEdge(s, t);
    EdgeBundleEntry source = entry(sa, EdgeLayout.AT_SOURCE, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry center = entry(at, EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry target = entry(at, EdgeLayout.AT_TARGET, EdgeLayout.RIGHT_OF_EDGE, 3);
    provider(LayoutKeys.LABEL_INSETS_KEY).set(group, new LabelInsets(20, 0, 0, 0));
    provider(CompositeKeys.INSETS_KEY).set(group, new Insets(10, 5, 10, 5));
    provider(CompositeKeys.GROUP_NODE_KEY).set(a, group);
    EdgeList path = new EdgeList();
    path.add(sa);
    path.add(at);
    // The path of st is sa then at, which is how the offsets set on st below reach those two
    // edges.
    provider(DecompositionKeys.EDGE_LISTS_KEY).set(st, path);
    DataMap offsets = provider(RouterOptions.EDGE_LAYOUT_KEY);
    offsets.set(st, new EdgeOffsets(5, 7));

    new RouterOptions().doLayout(g);

    // above a at the source's x 65, centred: 65 - 10 = 55; bottom 2.0 above a's top 100
    assertAt(source, 55, -12);
    // below a at the target's x 65: the centre entry 2.0 under a's bottom 130, the target group
    // 2.0 under it, west of the port by width and distance: 65 - 20 - 3 = 42
    assertAt(center, 55, 32);
    assertAt(target, 42, 44);
    // a's shape x 0..75, y 88..154, padded 5/10 and by the label insets' top 20
    assertRect(g.getNodeBounds(group), -5, 58, 85, 106);
    // st's source offset 5 goes to sa, the path's first edge, and its target offset 7 to at, the
    // last; the inner ends get 0.
    assertOffsets(offsets, sa, 5, 0);
    assertOffsets(offsets, at, 0, 7);
    assertOffsets(offsets, st, 5, 7);
    // The offsets map the caller registered is still the one under the key after layout.
    assertSame(offsets, g.getDataProvider(RouterOptions.EDGE_LAYOUT_KEY));
  }

  @Test
  void entriesOfAGroupPackSideBySideOrStackAndTheNextGroupGoesBelowThemAll() {
    GraphNode s = node(50, 0);
    GraphEdge sa = (GraphEdge) g.createEdge(s, node(0, 100));
    GraphEdge sb = (GraphEdge) g.createEdge(s, node(100, 100));
    EdgeBundleEntry first = entry(sa, EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry second = entry(sa, EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry apart = entry(sb, EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry target = entry(sb, EdgeLayout.AT_TARGET, EdgeLayout.LEFT_OF_EDGE, 3);

    new RouterOptions().doLayout(g);

    // y 32 is 2.0 under s's bottom 30; the second entry of the same edge and placement stacks one
    // entry height 10 plus 2.0 lower, at 44, while sb's entry sits beside them at 32.
    assertAt(first, -45, 32);
    assertAt(second, -45, 44);
    assertAt(apart, 55, 32);
    // east of the port 115 by the distance, under the group's lowest bottom 54
    assertAt(target, 68, 56);
  }

  @Test
  void groupWithoutInsetsIsPaddedBy15AndTheEdgeLayoutProviderIsRemoved() {
    GraphNode group = node(0, 0);
    provider(CompositeKeys.GROUP_NODE_KEY).set(node(0, 0), group);

    new RouterOptions().doLayout(g);

    // One 30 by 30 member at 0, 0 padded by 15 on each side gives -15, -15 and 30 + 2 * 15 = 60.
    assertRect(g.getNodeBounds(group), -15, -15, 60, 60);
    // No offsets map was registered here, and none is left under the key after layout.
    assertNull(g.getDataProvider(RouterOptions.EDGE_LAYOUT_KEY));
  }

  @Test
  void groupOfTwoNodesIsPaddedOnceAroundBoth() {
    GraphNode group = node(0, 0);
    GraphNode p = node(100, 100);
    GraphNode q = node(200, 100);
    g.setSize(p, 20, 40);
    g.setSize(q, 20, 40);
    DataMap groups = provider(CompositeKeys.GROUP_NODE_KEY);
    groups.set(p, group);
    groups.set(q, group);

    new RouterOptions().doLayout(g);

    // p and q span x 100..220, y 100..140; padded by 15 on every side
    assertRect(g.getNodeBounds(group), 85, 85, 150, 70);
  }

  @Test
  void entriesOfOnePlacementAreStackedByPortPositionOnEveryRun() {
    GraphNode s = node(40, 0);
    GraphNode b = node(80, 80);
    GraphNode a = node(0, 80);
    g.setSize(s, 20, 20);
    g.setSize(b, 20, 20);
    g.setSize(a, 20, 20);
    EdgeBundleEntry toB = entry((GraphEdge) g.createEdge(s, b), EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry toA = entry((GraphEdge) g.createEdge(s, a), EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    // With entries 100 wide the two centred boxes overlap in x, so only the stack keeps them apart
    // in y: 22 + 6 + 2 = 30.
    toB.getBox().width = toA.getBox().width = 100;
    toB.getBox().height = toA.getBox().height = 6;

    // Both runs on the same graph must give the same positions, although toB's entry was created
    // first.
    for (int run = 0; run < 2; run++) {
      new RouterOptions().doLayout(g);
      // a's port x 10 comes before b's 90, so a's entry is on top, 2.0 under s; centred, they overlap
      assertAt(toA, -80, 22);
      assertAt(toB, 0, 30);
    }
  }

  private GraphNode node(double x, double y) {
    GraphNode n = (GraphNode) g.createNode();
    g.setLocation(n, x, y);
    g.setSize(n, 30, 30);
    return n;
  }

  private DataMap provider(Object key) {
    DataMap map = new DataMap();
    g.addDataProvider(key, map);
    return map;
  }

  private EdgeBundleEntry entry(GraphEdge edge, byte placement, byte side, double distance) {
    // Each entry is 20 by 10; appending to the old array keeps an edge's entries in creation
    // order.
    EdgeBundleEntry e = new EdgeBundleEntry(20, 10, new EdgeLayout(placement, side, EdgeLayout.SIDE_ABSOLUTE, distance));
    EdgeBundleEntry[] old = (EdgeBundleEntry[]) entries.get(edge);
    EdgeBundleEntry[] all = new EdgeBundleEntry[old == null ? 1 : old.length + 1];
    if (old != null) {
      System.arraycopy(old, 0, all, 0, old.length);
    }
    all[all.length - 1] = e;
    entries.set(edge, all);
    return e;
  }

  private static void assertAt(EdgeBundleEntry e, double x, double y) {
    // Comparing as text reports both coordinates on a failure; both sides print doubles the same
    // way, so equal values match.
    assertEquals(x + "," + y, e.getX() + "," + e.getY());
  }

  private static void assertRect(NodeBounds r, double x, double y, double w, double h) {
    assertEquals(x + "," + y + " " + w + "x" + h, r.x + "," + r.y + " " + r.width + "x" + r.height);
  }

  private static void assertOffsets(DataMap offsets, GraphEdge e, double source, double target) {
    EdgeOffsets o = (EdgeOffsets) offsets.get(e);
    assertEquals(source + "/" + target, o.getSourceOffset() + "/" + o.getTargetOffset());
  }
}
