package app.graph;

import B.base.NodeCursor;

import java.awt.Color;
import java.awt.Graphics2D;

/** Paints an overlay's labels and selection; {@link #getPainter} hands its painting out. */
public class OverlayRenderer {
  private final Overlay overlay;

  public OverlayRenderer(Overlay overlay) {
    this.overlay = overlay;
  }

  public OverlayPainter getPainter() {
    return new OverlayDelegate(this, null);
  }

  public Overlay getOverlay() {
    return overlay;
  }

  public void paintLabels(Graphics2D g, SubGraph visibleGraph) {
    for (NodeCursor c = visibleGraph.nodes(); c.ok(); c.next()) {
      visibleGraph.markerFor(c.node()).paintLabel(g);
    }
  }

  /** A handle on the realizer's top-left corner. */
  public void paintSelection(Graphics2D g, Realizer e) {
    g.setColor(Color.BLUE);
    g.fillRect((int) e.getX() - 2, (int) e.getY() - 2, 5, 5);
  }
}
