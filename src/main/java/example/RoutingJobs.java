/*
 * Runs two routing demos on small layout graphs and prints the results. labels gives two edges of
 * a three-node graph 40 by 10 labels, gives edge a->b an EdgeSpacing of length 200 and routes with
 * an OrthogonalRouter. It then prints the label centres, the placed label nodes, the tails of
 * spacing entries the run added, the label reference provider and the graph size. groupEdges
 * routes three edges from one source with stacking on and then off, sorts three extra nodes by x
 * and by y, and merges locked and unlocked MergeNode pairs, printing each result.
 */
package example;

import app.base.EdgeDataMap;
import app.base.GraphEdge;
import app.base.GraphNode;
import app.base.NodeDataMap;
import app.geom.Point2;
import app.geom.PortRange;
import app.geom.Size2D;
import app.layout.EdgeBundleEntry;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.layout.orthogonal.EdgeLabelLayouter;
import app.layout.orthogonal.EdgeSpacing;
import app.layout.orthogonal.OrthogonalRouter;
import app.layout.orthogonal.keys.LayoutKeys;
import app.ralrazo.MergeNode;
import app.ralrazo.NodeSorter;
import app.ralrazo.RouteOptions;
import app.ralrazo.Router;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The routing jobs of the example (edge labels, grouped edges); {@link Example} runs them by name. */
class RoutingJobs {
  /**
   * Every box is 40 by 40, and its location is given as a PortRange at (x, y).
   */
  static GraphNode box(LayoutGraph g, double x, double y) {
    GraphNode n = g.createNode();
    g.setLocation(n, new PortRange(x, y));
    g.setSize(n, new Size2D(40, 40));
    return n;
  }

  static void labels() {
    LayoutGraph g = new LayoutGraph();
    GraphNode a = box(g, 0, 0);
    GraphNode b = box(g, 300, 0);
    GraphNode c = box(g, 0, 300);
    GraphEdge ab = g.createEdge(a, b);
    GraphEdge ac = g.createEdge(a, c);
    // b->c gets neither labels nor a spacing entry.
    g.createEdge(b, c);
    // placement 1 source, 2 target, 0 centre; side flags 64 and -128 pick the side, distance 5
    EdgeBundleEntry source = new EdgeBundleEntry(40, 10, new EdgeLayout((byte) 1, (byte) 64, 5));
    EdgeBundleEntry target = new EdgeBundleEntry(40, 10, new EdgeLayout((byte) 2, (byte) -128, 5));
    EdgeBundleEntry centre = new EdgeBundleEntry(40, 10, new EdgeLayout((byte) 0, (byte) 64, 5));
    NodeDataMap entries = new NodeDataMap();
    // a->b lists target before source, while the printing loop goes through all in the order
    // source, target, centre to match names.
    entries.set(ab, new EdgeBundleEntry[] {target, source});
    entries.set(ac, new EdgeBundleEntry[] {centre});
    g.addDataProvider(LayoutKeys.EDGE_LABELS_KEY, entries);
    EdgeDataMap spacing = new EdgeDataMap();
    EdgeSpacing free = new EdgeSpacing();
    free.setLength(200);
    // Only a->b is given a spacing entry before the run.
    spacing.set(ab, free);

    OrthogonalRouter router = new OrthogonalRouter(10);
    router.setEdgeSpacing(spacing);
    router.route(g);

    String[] names = {"a->b source", "a->b target", "a->c centre"};
    EdgeBundleEntry[] all = {source, target, centre};
    for (int i = 0; i < all.length; i++) {
      PortRange p = all[i].getCenter();
      System.out.println(names[i] + " label centre (" + p.x + ", " + p.y + ")");
    }
    // Label nodes are read from the router after route, and their sizes are looked up in g.
    for (Iterator it = router.getPlacedLabelNodes().iterator(); it.hasNext(); ) {
      GraphNode n = (GraphNode) it.next();
      System.out.println("label node " + g.getWidth(n) + " x " + g.getHeight(n));
    }
    List tails = new ArrayList();
    // Any value other than free can only have come from route, since nothing else writes to
    // spacing, and sorting the tails keeps the printout independent of the map's iteration order.
    for (Iterator it = spacing.values().iterator(); it.hasNext(); ) {
      EdgeSpacing sp = (EdgeSpacing) it.next();
      if (sp != free) {
        tails.add(Double.valueOf(sp.getTail()));
      }
    }
    Collections.sort(tails);
    System.out.println("a->b path edge tails " + tails);
    // The graph starts with 3 nodes and 3 edges, so the counts printed here show what route leaves
    // in it.
    System.out.println("label refs after the run: " + g.getDataProvider(EdgeLabelLayouter.EDGE_LABEL_REF_KEY));
    System.out.println("graph after the run: " + g.nodeCount() + " nodes, " + g.edgeCount() + " edges");
  }

  static void groupEdges() {
    LayoutGraph g = new LayoutGraph();
    GraphNode s = box(g, 100, 0);
    GraphNode[] t = {box(g, 0, 200), box(g, 200, 200), box(g, 300, 200)};
    GraphEdge[] e = {g.createEdge(s, t[0]), g.createEdge(s, t[1]), g.createEdge(s, t[2])};
    String[] names = {"s->t1", "s->t2", "s->t3"};
    // on counts down from 1 to 0, so the first run has stacking on, and each run builds fresh
    // options and a fresh router with e[0] and e[1] in "bus" and e[2] alone in "other".
    for (int on = 1; on >= 0; on--) {
      RouteOptions options = new RouteOptions();
      options.setStacking(on == 1);
      options.setGroup(e[0], "bus");
      options.setGroup(e[1], "bus");
      options.setGroup(e[2], "other");
      Router router = new Router();
      router.route(g, options);
      System.out.println("stacking " + (on == 1 ? "on" : "off") + ":");
      for (int i = 0; i < e.length; i++) {
        List group = router.getGroup(e[i]);
        String members = "";
        // A null group prints as none; otherwise members names, in e order, the edges the group
        // contains.
        for (int j = 0; group != null && j < e.length; j++) {
          members += group.contains(e[j]) ? " " + names[j] : "";
        }
        System.out.println("  " + names[i] + " group " + (group == null ? "none" : "[" + members.trim() + "]") + ", source offset "
            + router.getSourceOffset(e[i]));
      }
    }

    // The three extra nodes are added to g after routing in neither x order (50, 10, 30) nor y
    // order (30, 90, 60).
    List nodes = new ArrayList();
    nodes.add(box(g, 50, 30));
    nodes.add(box(g, 10, 90));
    nodes.add(box(g, 30, 60));
    NodeSorter sorter = new NodeSorter(g);
    // The same list is reordered in place, so the second sort starts from the order the first one
    // left.
    sorter.sort(nodes, true);
    System.out.println("by x: " + places(g, nodes));
    sorter.sort(nodes, false);
    System.out.println("by y: " + places(g, nodes));

    // unlocked is 20 by 20 and built with false, while locked and locked2 are 10 by 10 and built
    // with true.
    MergeNode unlocked = new MergeNode(false, new Point2(0, 0, 20, 20));
    MergeNode locked = new MergeNode(true, new Point2(0, 0, 10, 10));
    MergeNode locked2 = new MergeNode(true, new Point2(0, 0, 10, 10));
    List merge = new ArrayList();
    merge.add(locked);
    merge.add(locked2);
    new Router().mergeNodes(merge);
    System.out.println("two locked: absorbed " + locked.getAbsorbed().size() + " and " + locked2.getAbsorbed().size());
    // locked2 is swapped for unlocked while locked stays, so locked's printed count comes after
    // two merges.
    merge.remove(locked2);
    merge.add(unlocked);
    new Router().mergeNodes(merge);
    System.out.println("locked and unlocked: unlocked absorbed " + unlocked.getAbsorbed().size()
        + ", locked absorbed " + locked.getAbsorbed().size());
  }

  /**
   * Lists each node's x and y in the list's current order.
   */
  static String places(LayoutGraph g, List nodes) {
    String s = "";
    for (int i = 0; i < nodes.size(); i++) {
      GraphNode n = (GraphNode) nodes.get(i);
      s += " (" + g.getX(n) + ", " + g.getY(n) + ")";
    }
    return s.trim();
  }
}
