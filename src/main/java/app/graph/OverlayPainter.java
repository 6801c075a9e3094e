package app.graph;

import java.awt.Graphics2D;

/** Paints the labels and the selection of an overlay. */
public interface OverlayPainter {
  Overlay getOverlay();

  void paintLabels(Graphics2D g, SubGraph visibleGraph);

  void paintSelection(Graphics2D g, Realizer e);
}
