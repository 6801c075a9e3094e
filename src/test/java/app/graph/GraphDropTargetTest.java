/*
 * Tests dropping a prepared sub-graph onto a drawing view through the DropTarget that
 * GraphDropSupport installs. The accept field steers the handler's drag and drop answers. The
 * dropped data is always the sub-graph part, whose first marker C sits at (5, 6). Rejections,
 * completions and the finish callback are logged in calls in the order they happen. Drop tests
 * check where copies land under a zoom-2 viewport from (100, 50) and that copies keep their
 * realizer class and colours; preview tests check the indicator drawn over the node under the
 * cursor.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import B.base.GraphNode;
import B.base.NodeCursor;
import app.graph.realizer.ShapeNodeRealizer;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

// Needs a display (xvfb): a DropTarget cannot be made headless.
class GraphDropTargetTest {
  /**
   * Shared log filled by the event subclasses and by dropFinished.
   */
  final ArrayList calls = new ArrayList();
  boolean accept = true;
  final SubGraph part = new SubGraph();
  final ViewGraph graph = new ViewGraph();
  final DrawingView view = new DrawingView(graph);
  /**
   * The subclass logs dropFinished, so tests can check whether it ran and in what order.
   */
  final GraphDropSupport support = new GraphDropSupport(new DropHandler() {
    public boolean acceptsDrag(DropTargetDragEvent ev) {
      return accept;
    }

    public boolean acceptsDrop(DropTargetDropEvent ev) {
      return accept;
    }

    public Object getDropData(DropTargetDropEvent ev) {
      return part;
    }
  }) {
    public void dropFinished(DrawingView v) {
      calls.add("finished");
    }
  };
  /**
   * Field initializers run top to bottom, so the view already exists when the target is installed
   * on it.
   */
  final DropTarget target = support.install(view);
  final GraphNode a = graph.createNode();

  GraphDropTargetTest() {
    graph.setRealizer(a, new Marker(0, 0, 40, 20, "A"));
    part.setRealizer(part.createNode(), new Marker(5, 6, 30, 20, "C"));
    // View (x, y) maps to world (x / 2 + 100, y / 2 + 50).
    view.setViewport(2, 100, 50);
  }

  /**
   * Logs the rejection instead of passing it to AWT.
   */
  DropTargetDragEvent drag(int x, int y) {
    return new DropTargetDragEvent(target.getDropTargetContext(), new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
      public void rejectDrag() {
        calls.add("rejectDrag");
      }
    };
  }

  /**
   * Logs rejection and completion instead of passing them to AWT.
   */
  DropTargetDropEvent drop(int x, int y) {
    return new DropTargetDropEvent(target.getDropTargetContext(), new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
      public void rejectDrop() {
        calls.add("rejectDrop");
      }

      public void dropComplete(boolean success) {
        calls.add("complete " + success);
      }
    };
  }

  @Test
  void dropPlacesACopyAtTheWorldPoint() {
    target.drop(drop(20, 40));
    assertEquals(2, graph.nodeCount());
    // view (20, 40) at zoom 2 from (100, 50) is world (110, 70)
    NodeCursor c = graph.nodes();
    c.toLast();
    // C's offset (5, 6) is added to the world drop point (110, 70), giving (115, 76); the size 30
    // x 20 is kept.
    assertEquals(new Rectangle(115, 76, 30, 20), graph.markerFor(c.node()).getBounds());
    // Completion is reported before the finish callback.
    assertEquals("[complete true, finished]", calls.toString());
  }

  @Test
  void dropKeepsEachMarkersClassAndLook() {
    Marker c = part.markerFor(part.nodes().node());
    c.fill = Color.BLUE;
    c.line = Color.RED;
    ShapeNodeRealizer e = new ShapeNodeRealizer();
    e.shape = "ellipse";
    // A second node with a shape realizer is added to the sub-graph, so the drop copies two nodes.
    part.setRealizer(part.createNode(), e);
    target.drop(drop(20, 40));
    NodeCursor n = graph.nodes();
    n.next();
    Marker copy = graph.markerFor(n.node());
    // The copy is a new marker but has C's bounds shifted to the drop point and C's fill and line
    // colours.
    assertNotSame(c, copy);
    assertEquals(new Rectangle(115, 76, 30, 20), copy.getBounds());
    assertEquals(Color.BLUE, copy.fill);
    assertEquals(Color.RED, copy.line);
    n.next();
    ShapeNodeRealizer shape = (ShapeNodeRealizer) graph.markerFor(n.node());
    assertEquals("ellipse", shape.shape);
    // The shape node keeps its class and shape name and lands at the drop point (110, 70).
    assertEquals(new Rectangle(110, 70, 30, 30), shape.getBounds());
  }

  @Test
  void refusingHandlerRejectsDragAndDrop() {
    accept = false;
    target.dragEnter(drag(0, 0));
    target.dragOver(drag(0, 0));
    target.drop(drop(0, 0));
    // Each drag event and the drop were rejected; no completion or finish was logged and no node
    // was added.
    assertEquals("[rejectDrag, rejectDrag, rejectDrop]", calls.toString());
    assertEquals(1, graph.nodeCount());
  }

  @Test
  void previewMarksTheNodeUnderTheCursorUntilExit() {
    support.setPreviewEnabled(true);
    // At zoom 1 from the origin, view and world coordinates are the same.
    view.setViewport(1, 0, 0);
    target.dragEnter(drag(10, 10));
    // A second enter still leaves only one indicator.
    target.dragEnter(drag(10, 10));
    assertEquals(1, view.drawables.size());
    DropIndicator indicator = (DropIndicator) view.drawables.get(0);
    assertSame(graph.markerFor(a), indicator.marker);
    // (100, 100) lies outside A's 40 x 20 box, so the indicator drops its marker but stays drawn.
    target.dragOver(drag(100, 100));
    assertNull(indicator.marker);
    // Exit removes the indicator from the view.
    target.dragExit(null);
    assertTrue(view.drawables.isEmpty());
  }

  @Test
  void previewWithEdgeModeMarksOnlyAcceptedSources() {
    final ArrayList refused = new ArrayList();
    // This edge mode accepts every node as a source except those in refused.
    EdgeCreationMode edges = new EdgeCreationMode() {
      public boolean acceptSourceNode(GraphNode n, double x, double y) {
        return !refused.contains(n);
      }
    };
    EditMode mode = new EditMode();
    mode.setChildMode(edges);
    view.setEditMode(mode);
    support.setPreviewEnabled(true);
    view.setViewport(1, 0, 0);
    target.dragEnter(drag(10, 10));
    DropIndicator indicator = (DropIndicator) view.drawables.get(0);
    assertSame(graph.markerFor(a), indicator.marker);
    // The preview leaves the child mode's view field unset.
    assertNull(edges.view);
    refused.add(a);
    // Once a is refused, the same point no longer marks it.
    target.dragOver(drag(10, 10));
    assertNull(indicator.marker);
    target.drop(drop(10, 10));
    // A drop also clears the preview drawables.
    assertTrue(view.drawables.isEmpty());
  }
}
