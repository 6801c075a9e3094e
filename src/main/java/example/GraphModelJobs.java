/*
 * Four independent jobs that each build their own objects and print what happens. styles registers
 * and installs graph styles, realizers registers and applies node realizer configs and moves a
 * segment handle, tree shows a JTree over a node container before and after adding a node, and
 * mirror copies chosen nodes and edges into another graph and prints each copy's original. Unknown
 * names and duplicate registrations are provoked on purpose, and only IllegalArgumentException is
 * caught.
 */
package example;

import B.base.GraphEdge;
import B.base.GraphNode;
import B.base.NodeCursor;
import B.geom.PortRange;
import app.graph.BoundsUpdater;
import app.graph.ConfigurableNodeRealizer;
import app.graph.EdgeSet;
import app.graph.Graph2DEvent;
import app.graph.Graph2DListener;
import app.graph.GraphMirror;
import app.graph.GraphView;
import app.graph.LayoutItem;
import app.graph.NodeContainer;
import app.graph.NodeSet;
import app.graph.NodeTreeModel;
import app.graph.StyleHook;
import app.graph.RealizerInitializer;
import app.graph.RealizerRegistry;
import app.graph.SegmentHandle;
import app.graph.SegmentProvider;
import app.graph.StyleRegistry;
import app.graph.StyledGraph;
import app.graph.ViewChangeListener;
import app.graph.ViewGraph;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/** The graph model jobs of the example (styles, realizers, tree, mirror); {@link Example} runs them by name. */
class GraphModelJobs {
  /**
   * Registers a plain style and one with a StyleHook, then prints the sorted names and which style
   * has a hook. It then installs the hooked style twice and an unknown name once, and re-registers
   * plain with an empty map.
   */
  static void styles() {
    StyleRegistry registry = StyledGraph.getStyleRegistry();
    registry.register("plain", registry.createDefaultMap());
    Map hooked = registry.createDefaultMap();
    hooked.put(StyleHook.class, new StyleHook() {
      public void apply(StyledGraph g) {
        System.out.println("hook ran, style now " + g.getStyleName());
      }
    });
    registry.register("hooked", hooked);
    // A TreeSet sorts the names, so the output does not depend on the registry's iteration order.
    System.out.println("names: " + new TreeSet(registry.getNames()));
    System.out.println("hooked has a hook: " + (registry.lookup("hooked", StyleHook.class) != null)
        + ", plain has one: " + (registry.lookup("plain", StyleHook.class) != null));
    StyledGraph graph = new StyledGraph();
    // Both listeners only print, so the output shows which of the later calls fire view updates or
    // current view changes.
    graph.addGraph2DListener(new Graph2DListener() {
      public void onGraph2DEvent(Graph2DEvent event) {
        System.out.println("view updated");
      }
    });
    graph.addViewChangeListener(new ViewChangeListener() {
      public void currentViewChanged(GraphView view) {
        System.out.println("current view changed");
      }
    });
    graph.setCurrentView(new GraphView());
    System.out.println("style: " + graph.getStyleName());
    registry.install(graph, "hooked");
    System.out.println("style: " + graph.getStyleName());
    // Installing the same name a second time shows in the output whether the hook and listeners
    // run again.
    registry.install(graph, "hooked");
    System.out.println("installed again, style: " + graph.getStyleName());
    // Only IllegalArgumentException is caught, so any other exception from install ends the job.
    try {
      registry.install(graph, "missing");
    } catch (IllegalArgumentException e) {
      System.out.println("unknown name refused");
    }
    try {
      registry.register("plain", new HashMap());
    } catch (IllegalArgumentException e) {
      // After the refused re-registration, a BendHandler lookup on plain tests whether the earlier
      // entry survived.
      System.out.println("refused: " + e.getMessage() + " plain kept: "
          + (registry.lookup("plain", app.graph.BendHandler.class) != null));
    }
  }

  /**
   * Registers a config with a RealizerInitializer and a plain one. It applies layered twice and
   * plain once to one realizer, then tries plain again after unregistering it. Last, it creates a
   * segment handle at (130, 70) and prints where that point is after the realizer moves.
   */
  static void realizers() {
    RealizerRegistry registry = ConfigurableNodeRealizer.getRegistry();
    Map layered = registry.createMap();
    layered.put(RealizerInitializer.class, new RealizerInitializer() {
      public void initialize(ConfigurableNodeRealizer r) {
        System.out.println("initializer ran for " + r.getConfigName());
      }
    });
    registry.register("layered", layered);
    registry.register("plain", registry.createMap());
    System.out.println("configs: " + new TreeSet(registry.getConfigNames()));
    System.out.println("layered initializer: " + (registry.getRealizer("layered", RealizerInitializer.class) != null));
    ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer();
    realizer.setLocation(100, 50);
    // The updater prints each bounds update, showing which of the later applyConfig and
    // setLocation calls trigger one.
    realizer.addBoundsUpdater(new BoundsUpdater() {
      public void updateBounds(LayoutItem item, Rectangle2D bounds) {
        System.out.println("bounds updated: " + bounds.getX() + ", " + bounds.getY());
      }
    });
    System.out.println("config: " + realizer.getConfigName() + "; apply layered");
    registry.applyConfig(realizer, "layered");
    System.out.println("apply layered again");
    registry.applyConfig(realizer, "layered");
    System.out.println("apply plain");
    registry.applyConfig(realizer, "plain");
    System.out.println("config: " + realizer.getConfigName() + "; unregister plain and apply it");
    registry.unregister("plain");
    try {
      // The catch prints the exception's message, so no line appears here if applyConfig accepts
      // the unregistered name.
      registry.applyConfig(realizer, "plain");
    } catch (IllegalArgumentException e) {
      System.out.println(e.getMessage());
    }
    SegmentProvider segments = realizer.getSegmentProvider();
    SegmentHandle point = segments.createSegmentAt(realizer, new PortRange(130, 70));
    // The realizer moves by (100, 50) from (100, 50), so the printed point shows whether the
    // handle made at (130, 70) follows it.
    realizer.setLocation(200, 100);
    System.out.println("point (130, 70) after moving the realizer to (200, 100): "
        + segments.getPointOf(realizer, point));
  }

  /**
   * Shows a JTree over a three-node container and prints its children. It then adds a fourth node,
   * fires a structure change, prints again and disposes the frame.
   */
  static void tree() {
    NodeContainer graph = new NodeContainer();
    for (int i = 0; i < 3; i++) {
      graph.createNode();
    }
    NodeTreeModel model = new NodeTreeModel(graph);
    JTree tree = new JTree(model);
    JFrame frame = new JFrame("tree");
    frame.add(new JScrollPane(tree));
    frame.setSize(300, 200);
    frame.setVisible(true);
    printTree(tree, model);
    graph.createNode();
    // printTree reads the children from the model but takes the row count from the JTree, so the
    // second print shows whether the tree followed this event.
    model.fireStructureChanged();
    printTree(tree, model);
    System.out.println("visited nodes: " + graph.getNodeList().size());
    frame.dispose();
  }

  static void printTree(JTree tree, NodeTreeModel model) {
    StringBuffer sb = new StringBuffer(String.valueOf(model.getRoot()));
    for (int i = 0; i < model.getChildCount(model.getRoot()); i++) {
      // Each child is cast to GraphNode and printed as n followed by its index.
      sb.append(" n").append(((GraphNode) model.getChild(model.getRoot(), i)).index());
    }
    System.out.println(sb + " (rows shown: " + tree.getRowCount() + ")");
  }

  /**
   * Builds the path n0->n1->n2 and marks n0, n1 and the edge n0->n1 in a GraphMirror of it. It
   * copies them into an empty target, then removes the first collected copy. After that it copies
   * the edges alone, and then nodes and edges again, printing the target after each step.
   */
  static void mirror() {
    ViewGraph source = new ViewGraph();
    GraphNode n0 = source.createNode();
    GraphNode n1 = source.createNode();
    GraphNode n2 = source.createNode();
    GraphEdge e0 = source.createEdge(n0, n1);
    source.createEdge(n1, n2);
    ViewGraph target = new ViewGraph();
    GraphMirror mirror = new GraphMirror(source);
    NodeSet nodes = mirror.nodeSet();
    nodes.addNode(n0);
    nodes.addNode(n1);
    EdgeSet edges = mirror.edgeSet();
    edges.addEdge(e0);
    // The returned NodeSet holds the copied target nodes, and the first of them is the one removed
    // below.
    NodeSet copied = (NodeSet) nodes.copyAndCollect(target);
    edges.copy(target);
    printTarget("copied n0, n1 (" + copied.nodes().size() + " collected), n0->n1:", mirror, target);
    target.removeNode(copied.nodes().node());
    printTarget("mirror of n0 removed:", mirror, target);
    // The edge set is copied while the target lacks a copy of one of its ends, and the print shows
    // what the mirror makes of that.
    edges.copy(target);
    printTarget("edge copied without its end:", mirror, target);
    // Nodes are copied first and edges second, the same order as the first copy.
    nodes.copy(target);
    edges.copy(target);
    printTarget("copied again:", mirror, target);
  }

  static void printTarget(String title, GraphMirror mirror, ViewGraph target) {
    StringBuffer sb = new StringBuffer(title + " nodes");
    for (NodeCursor c = target.nodes(); c.valid(); c.next()) {
      // Each target node is printed with the original the mirror maps it to, in the form
      // index<-name.
      sb.append(" ").append(c.node().index()).append("<-").append(name(mirror.getOriginal(target, c.node())));
    }
    sb.append(", edges");
    for (B.base.EdgeCursor c = target.edges(); c.valid(); c.next()) {
      GraphEdge e = c.edge();
      sb.append(" ").append(e.getSource().index()).append("->").append(e.getTarget().index())
          .append("<-").append(name(mirror.getOriginal(target, e)));
    }
    System.out.println(sb);
  }

  /**
   * Names a node n plus its index, and an edge by its two end names, for example n0->n1. Any other
   * object is cast to GraphNode.
   */
  static String name(Object o) {
    if (o instanceof GraphEdge) {
      return name(((GraphEdge) o).getSource()) + "->" + name(((GraphEdge) o).getTarget());
    }
    return "n" + ((GraphNode) o).index();
  }
}
