/*
 * Lays out s, a, b and t, an extra s-t edge and a group node with a series-parallel RouterOptions
 * run, then prints node bounds, label positions and edge offsets. Every input reaches the layout
 * through a data provider registered on the graph: label entries for s-a, s-b and a-t, label and
 * composite insets for the group, group membership of a and b, the edge list s-a, a-t for s-t, and
 * offsets 5 and 7 on s-t. After doLayout it also checks whether the edge layout provider
 * registered before the run is on the graph again.
 */
package example;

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
import layout.seriesparallel.placement.EdgeOffsets;
import layout.seriesparallel.placement.RouterOptions;

/** The series-parallel placement job of the example; {@link Example} runs it by name. */
class SeriesParallelJobs {
  // s above a and b, t below them; a group node around a and b; s-t stands for the path s-a-t
  static void seriesParallel() {
    LayoutGraph g = new LayoutGraph();
    GraphNode s = spNode(g, 50, 0);
    GraphNode a = spNode(g, 0, 100);
    GraphNode b = spNode(g, 100, 100);
    GraphNode t = spNode(g, 50, 200);
    // group is created without the location or size that spNode gives the other nodes.
    GraphNode group = (GraphNode) g.createNode();
    GraphEdge sa = (GraphEdge) g.createEdge(s, a);
    GraphEdge sb = (GraphEdge) g.createEdge(s, b);
    GraphEdge at = (GraphEdge) g.createEdge(a, t);
    g.createEdge(b, t);
    GraphEdge st = (GraphEdge) g.createEdge(s, t);
    EdgeBundleEntry saSource = spEntry(EdgeLayout.AT_SOURCE, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry sbCenter = spEntry(EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    EdgeBundleEntry atCenter = spEntry(EdgeLayout.AT_CENTER, EdgeLayout.ON_EDGE, 0);
    // a-t carries two labels: one at its centre and one with AT_TARGET, RIGHT_OF_EDGE and distance
    // 3.
    EdgeBundleEntry atTarget = spEntry(EdgeLayout.AT_TARGET, EdgeLayout.RIGHT_OF_EDGE, 3);
    // spProvider registers a new map for each key, so later items for the same key, like sb and at
    // here, go into the returned map.
    DataMap entries = spProvider(g, LayoutKeys.EDGE_ENTRIES_KEY, sa, new EdgeBundleEntry[] {saSource});
    entries.set(sb, new EdgeBundleEntry[] {sbCenter});
    entries.set(at, new EdgeBundleEntry[] {atCenter, atTarget});
    spProvider(g, LayoutKeys.LABEL_INSETS_KEY, group, new LabelInsets(20, 0, 0, 0));
    // AWT Insets run top, left, bottom, right, so group gets 10 above and below and 5 at the
    // sides.
    spProvider(g, CompositeKeys.INSETS_KEY, group, new Insets(10, 5, 10, 5));
    // a and b both map to group through the one map spProvider returns.
    spProvider(g, CompositeKeys.GROUP_NODE_KEY, a, group).set(b, group);
    EdgeList path = new EdgeList();
    path.add(sa);
    path.add(at);
    spProvider(g, DecompositionKeys.EDGE_LISTS_KEY, st, path);
    // Keeping this map lets the check after the run compare providers by identity and lets
    // spOffsets read s-a and a-t, which the map held no entries for before the run.
    DataMap offsets = spProvider(g, RouterOptions.EDGE_LAYOUT_KEY, st, new EdgeOffsets(5, 7));

    new RouterOptions().doLayout(g);

    System.out.println("s " + spRect(g.getNodeBounds(s)) + ", below: sb centre " + spAt(sbCenter));
    System.out.println("a " + spRect(g.getNodeBounds(a)) + ", above: sa source " + spAt(saSource)
        + ", below: at centre " + spAt(atCenter) + ", at target " + spAt(atTarget));
    System.out.println("b " + spRect(g.getNodeBounds(b)) + ", t " + spRect(g.getNodeBounds(t)));
    System.out.println("group around a and b " + spRect(g.getNodeBounds(group)));
    System.out.println("offsets from s-t (5/7): s-a " + spOffsets(offsets, sa) + ", a-t " + spOffsets(offsets, at)
        + ", s-t " + spOffsets(offsets, st));
    System.out.println("edge layout provider restored: " + (g.getDataProvider(RouterOptions.EDGE_LAYOUT_KEY) == offsets));
  }

  static GraphNode spNode(LayoutGraph g, double x, double y) {
    GraphNode n = (GraphNode) g.createNode();
    g.setLocation(n, x, y);
    g.setSize(n, 30, 30);
    return n;
  }

  /**
   * Every label is 20 by 10 and uses SIDE_ABSOLUTE, so only placement, side and distance vary.
   */
  static EdgeBundleEntry spEntry(byte placement, byte side, double distance) {
    return new EdgeBundleEntry(20, 10, new EdgeLayout(placement, side, EdgeLayout.SIDE_ABSOLUTE, distance));
  }

  /**
   * Returns the new map so callers can add more items for the same key.
   */
  static DataMap spProvider(LayoutGraph g, Object key, Object item, Object value) {
    DataMap map = new DataMap();
    map.set(item, value);
    g.addDataProvider(key, map);
    return map;
  }

  static String spRect(NodeBounds r) {
    return "(" + r.x + "," + r.y + " " + r.width + "x" + r.height + ")";
  }

  static String spAt(EdgeBundleEntry e) {
    return "(" + e.getX() + "," + e.getY() + ")";
  }

  /**
   * Throws NullPointerException if the map holds no EdgeOffsets for e after the run.
   */
  static String spOffsets(DataMap offsets, GraphEdge e) {
    EdgeOffsets o = (EdgeOffsets) offsets.get(e);
    return o.getSourceOffset() + "/" + o.getTargetOffset();
  }
}
