/*
 * Runs two view demos on the graph A -> B built by twoNodes. drop installs a GraphDropSupport on a
 * DrawingView and feeds it a synthetic drag-enter and a drop whose reply methods only print, with
 * a handler that hands back the subgraph C -> D. It prints the nodes and edges after an accepted
 * drop, repeats with the handler refusing, and saves a screen capture. animate puts a DrawingView
 * beside a CanvasView and steps a highlight, a value interpolation and a forward and a reversed
 * image overlay by hand at times 0, 0.5 and 1. Both need show to realise the frame first.
 */
package example;

import B.base.GraphNode;
import B.base.NodeCursor;
import app.graph.AbstractAnimation;
import app.graph.AnimationHost;
import app.graph.AnimationOwner;
import app.graph.AnimationTarget;
import app.graph.CanvasView;
import app.graph.Drawable;
import app.graph.DrawingView;
import app.graph.DropHandler;
import app.graph.EffectLayer;
import app.graph.GraphDropSupport;
import app.graph.ImageAnimation;
import app.graph.Marker;
import app.graph.OverlayManager;
import app.graph.SubGraph;
import app.graph.TransitionAnimation;
import app.graph.ViewGraph;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.JFrame;

/** The graph view jobs of the example (drop, animate); {@link Example} runs them by name. */
class ViewJobs {
  // Two boxes, A -> B.
  static ViewGraph twoNodes() {
    // A sits at (40, 40) and B at (220, 80), each 60 by 30, and the world boxes in drop are worked
    // from these numbers.
    ViewGraph graph = new ViewGraph();
    GraphNode a = graph.createNode();
    graph.setRealizer(a, new Marker(40, 40, 60, 30, "A"));
    GraphNode b = graph.createNode();
    graph.setRealizer(b, new Marker(220, 80, 60, 30, "B"));
    graph.createEdge(a, b);
    return graph;
  }

  /**
   * waitForIdle lets the frame be realised before callers read screen locations, sizes or paint.
   */
  static JFrame show(Component c1, Component c2) throws Exception {
    JFrame frame = new JFrame("example");
    frame.getContentPane().setLayout(new GridLayout(1, 0));
    frame.getContentPane().add(c1);
    if (c2 != null) {
      frame.getContentPane().add(c2);
    }
    frame.pack();
    frame.setVisible(true);
    new Robot().waitForIdle();
    return frame;
  }

  static void drop() throws Exception {
    ViewGraph graph = twoNodes();
    final SubGraph part = new SubGraph();
    GraphNode c = part.createNode();
    part.setRealizer(c, new Marker(0, 0, 50, 30, "C"));
    GraphNode d = part.createNode();
    part.setRealizer(d, new Marker(90, 60, 50, 30, "D"));
    part.createEdge(c, d);
    // A one-element array lets the anonymous handler read a flag that drop flips later, and the
    // handler checks it on every call.
    final boolean[] accept = {true};
    GraphDropSupport support = new GraphDropSupport(new DropHandler() {
      public boolean acceptsDrag(DropTargetDragEvent ev) {
        return accept[0];
      }

      public boolean acceptsDrop(DropTargetDropEvent ev) {
        return accept[0];
      }

      public Object getDropData(DropTargetDropEvent ev) {
        // Every accepted drop receives the same part instance.
        return part;
      }
    }) {
      // Printing before delegating shows in the output when a drop finishes.
      public void dropFinished(DrawingView view) {
        System.out.println("dropFinished");
        super.dropFinished(view);
      }
    };
    support.setPreviewEnabled(true);
    DrawingView view = new DrawingView(graph);
    // view point (x, y) shows world point (x + 20, y + 10)
    view.setViewport(1, 20, 10);
    JFrame frame = show(view, null);
    DropTarget target = support.install(view);
    DropTargetContext context = target.getDropTargetContext();
    System.out.println("drag over A, drop at view (60, 160): world (80.0, 170.0)");
    // View (50, 40) maps to world (70, 50), which lies inside A's box spanning 40 to 100 by 40 to
    // 70.
    target.dragEnter(dragEvent(context, new Point(50, 40)));
    target.drop(dropEvent(context, new Point(60, 160)));
    // Printing every node's marker bounds shows where C and D landed relative to the world drop
    // point.
    for (NodeCursor n = graph.nodes(); n.ok(); n.next()) {
      System.out.println("node " + n.node().index() + " " + graph.markerFor(n.node()).getBounds());
    }
    System.out.println("edges " + graph.edgeCount());
    System.out.println("handler refuses:");
    // With the flag false, both handler checks refuse the second drag and drop, and the node count
    // printed after shows whether anything was added.
    accept[0] = false;
    target.dragEnter(dragEvent(context, new Point(60, 160)));
    target.drop(dropEvent(context, new Point(60, 160)));
    System.out.println("nodes " + graph.nodeCount());
    new Robot().waitForIdle();
    Thread.sleep(300);
    // The extra wait lets the repaint settle before the capture, which copies whatever is on
    // screen at the view's bounds, so the frame must be visible and uncovered.
    BufferedImage shot = new Robot().createScreenCapture(new Rectangle(view.getLocationOnScreen(), view.getSize()));
    ImageIO.write(shot, "png", new File("/tmp/drop.png"));
    System.out.println("screenshot /tmp/drop.png");
    frame.dispose();
  }

  /**
   * These event subclasses replace the reply methods with prints and never call super, so no reply
   * reaches a real drag source.
   */
  static DropTargetDragEvent dragEvent(DropTargetContext context, Point p) {
    return new DropTargetDragEvent(context, p, DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
      public void rejectDrag() {
        System.out.println("rejectDrag");
      }
    };
  }

  static DropTargetDropEvent dropEvent(DropTargetContext context, Point p) {
    return new DropTargetDropEvent(context, p, DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
      public void acceptDrop(int action) {
        System.out.println("acceptDrop");
      }

      public void rejectDrop() {
        System.out.println("rejectDrop");
      }

      public void dropComplete(boolean success) {
        System.out.println("dropComplete(" + success + ")");
      }
    };
  }

  static void animate() throws Exception {
    ViewGraph graph = twoNodes();
    DrawingView view = new DrawingView(graph);
    CanvasView dark = new CanvasView(graph);
    JFrame frame = show(view, dark.getPanel());
    // Every animation below is stepped by hand at these three times.
    double[] times = {0, 0.5, 1};

    EffectLayer layer = new EffectLayer();
    view.addDrawable(layer);
    AnimationOwner owner = new AnimationOwner();
    Marker a = graph.markerFor(graph.nodes().node());
    AbstractAnimation highlight = owner.createHighlight(a, layer, true, null, 300, new OverlayManager(view), view);
    highlight.start();
    // The highlight's frame is taken as the first drawable on the layer after start, and the alpha
    // is sampled one pixel inside its left edge, half way down.
    Rectangle r = ((Drawable) layer.get(0)).getBounds();
    System.out.println("highlight of " + a.getBounds() + ": layer holds " + layer.size() + ", frame " + r);
    for (int i = 0; i < times.length; i++) {
      highlight.step(times[i]);
      BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
      layer.paint(image.createGraphics());
      // Each step paints into a fresh transparent image so earlier steps leave no pixels behind,
      // and >>> 24 keeps the alpha byte as 0 to 255.
      System.out.println("  step " + times[i] + ": frame alpha " + (image.getRGB(r.x + 1, r.y + r.height / 2) >>> 24));
    }
    highlight.stop();
    // Comparing this size with the one printed after start shows whether stop leaves anything on
    // the layer.
    System.out.println("  stopped: layer holds " + layer.size());

    TransitionAnimation move = owner.createInterpolation(null, null, 300, null);
    // The target starts at (10, 20) with factor (2, 3), and each animate call below reports
    // through setValues.
    move.setTarget(new AnimationTarget() {
      public void setValues(double x, double y) {
        System.out.println(" values " + x + ", " + y);
      }
    }, 10, 20, new Point2D.Double(2, 3));
    System.out.println("interpolation from (10, 20) by factor (2, 3):");
    for (int i = 0; i < times.length; i++) {
      System.out.print("  t " + times[i] + ":");
      move.animate(times[i]);
    }

    for (int k = 0; k < 2; k++) {
      // k == 1 passes true on the second pass only, and each pass builds a new overlay from a new
      // AnimationHost and resets it at the end.
      ImageAnimation fade = new AnimationHost(view).createImageOverlay(graph, null, null, k == 1, null, 300, null, dark);
      fade.layoutImage();
      System.out.println("image overlay" + (k == 1 ? ", reversed" : "") + ": pixel in A");
      for (int i = 0; i < times.length; i++) {
        fade.animate(times[i]);
        BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
        view.paint(image.createGraphics());
        // & 0xffffff drops the alpha, so only the RGB of view pixel (50, 45) is printed.
        System.out.println("  t " + times[i] + ": " + Integer.toHexString(image.getRGB(50, 45) & 0xffffff));
      }
      fade.reset();
    }
    frame.dispose();
  }
}
