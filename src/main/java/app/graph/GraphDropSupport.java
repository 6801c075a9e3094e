package app.graph;

import B.base.EdgeCursor;
import B.base.GraphEdge;
import B.base.GraphNode;
import B.base.NodeCursor;

import java.awt.dnd.DropTarget;
import java.util.HashMap;
import java.util.Map;

/**
 * Lets views take dropped {@link SubGraph}s: {@link #install} makes a view a drop target.
 */
public class GraphDropSupport {
  private final DropHandler dropHandler;
  private boolean previewEnabled;

  public GraphDropSupport(DropHandler dropHandler) {
    this.dropHandler = dropHandler;
  }

  public DropTarget install(DrawingView view) {
    return new DropTarget(view, new GraphDropTarget(this, view));
  }

  public boolean isPreviewEnabled() {
    return previewEnabled;
  }

  /** With preview on, the node under the dragged cursor is outlined. */
  public void setPreviewEnabled(boolean enabled) {
    previewEnabled = enabled;
  }

  public EditMode getEditMode(DrawingView view) {
    return view.getEditMode();
  }

  /**
   * Copies the subgraph's nodes, markers and edges into the view's graph, its origin at (x, y).
   */
  public boolean dropAt(DrawingView view, SubGraph graph, double x, double y) {
    ViewGraph target = view.getModel();
    Map copies = new HashMap();
    for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
      Marker m = graph.markerFor(c.node());
      GraphNode n = target.createNode();
      target.setRealizer(n, m.copyAt(m.getX() + x, m.getY() + y));
      copies.put(c.node(), n);
    }
    for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
      GraphEdge e = c.edge();
      target.createEdge((GraphNode) copies.get(e.getSource()), (GraphNode) copies.get(e.getTarget()));
    }
    return true;
  }

  public void dropFinished(DrawingView view) {
    view.updateView();
  }

  static DropHandler dropHandlerOf(GraphDropSupport s) {
    return s.dropHandler;
  }

  /** The topmost node whose marker contains the world point. */
  static HitResult hitTest(DrawingView view, double x, double y) {
    GraphNode hit = null;
    for (NodeCursor c = view.getModel().nodes(); c.ok(); c.next()) {
      if (view.getModel().markerFor(c.node()).getBounds().contains(x, y)) {
        hit = c.node();
      }
    }
    return new HitResult(hit);
  }
}
