package app.layout.orthogonal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import app.base.EdgeDataMap;
import app.base.GraphEdge;
import app.base.GraphNode;
import app.base.NodeDataMap;
import app.geom.PortRange;
import app.geom.Size2D;
import app.layout.EdgeBundleEntry;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.layout.orthogonal.keys.LayoutKeys;
import org.junit.jupiter.api.Test;

class OrthogonalRouterTest {
  private final LayoutGraph g = new LayoutGraph();
  private final NodeDataMap entries = new NodeDataMap();

  private GraphNode node(double x, double y) {
    GraphNode n = g.createNode();
    g.setLocation(n, new PortRange(x, y));
    g.setSize(n, new Size2D(40, 40));
    return n;
  }

  private static EdgeBundleEntry label(int placement, int flags) {
    return new EdgeBundleEntry(40, 10, new EdgeLayout((byte) placement, (byte) flags, 5));
  }

  @Test
  void routePlacesLabelsBesideTheirEdgeAndRestoresTheGraph() {
    GraphEdge e = g.createEdge(node(0, 0), node(300, 0));
    EdgeBundleEntry source = label(1, 64);
    EdgeBundleEntry target = label(2, -128);
    entries.set(e, new EdgeBundleEntry[] {target, source});
    g.addDataProvider(LayoutKeys.EDGE_LABELS_KEY, entries);
    EdgeDataMap spacing = new EdgeDataMap();
    EdgeSpacing free = new EdgeSpacing();
    free.setLength(200);
    spacing.set(e, free);
    OrthogonalRouter router = new OrthogonalRouter(10);
    router.setEdgeSpacing(spacing);
    router.route(g);
    // source label first: its node's centre is (120, 20); NORTH with flag 64 puts the label 5 above,
    // and the centre is taken as the corner: x 120 + 40 / 2, y 20 - 5 - 10 + 10 / 2
    assertEquals(140, source.getCenter().x);
    assertEquals(10, source.getCenter().y);
    assertEquals(30, target.getCenter().y);
    GraphNode first = (GraphNode) router.getPlacedLabelNodes().get(0);
    assertEquals(15, g.getHeight(first));
    // 200 free less 80 of labels over three path edges in steps of 10: 40 each, the rest to the first
    double sum = 0;
    for (Object sp : spacing.values()) {
      sum += ((EdgeSpacing) sp).getTail();
    }
    assertEquals(200, sum);
    assertEquals(4, spacing.size());
    assertNull(g.getDataProvider(EdgeLabelLayouter.EDGE_LABEL_REF_KEY));
    assertEquals(2, g.nodeCount());
    assertEquals(1, g.edgeCount());
  }

  @Test
  void sideFlagsAndLabelPositionPickTheSide() {
    GraphNode a = node(0, 0);
    GraphEdge down = g.createEdge(a, node(0, 300));
    EdgeBundleEntry left = label(0, -128);
    EdgeBundleEntry onEdge = label(0, 32);
    entries.set(down, new EdgeBundleEntry[] {left});
    entries.set(g.createEdge(a, node(300, 0)), new EdgeBundleEntry[] {onEdge});
    g.addDataProvider(LayoutKeys.EDGE_LABELS_KEY, entries);
    new OrthogonalRouter(10).route(g);
    // vertical edge: EAST side, flag -128 goes left of the centre (20, 170): 20 - 5 - 40 + 20
    assertEquals(-5, left.getCenter().x);
    assertEquals(175, left.getCenter().y);
    // flag 32 leaves the label at its node, (170, 20) taken as the corner
    assertEquals(190, onEdge.getCenter().x);
    assertEquals(25, onEdge.getCenter().y);
  }
}
