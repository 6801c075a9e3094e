package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

final class SnapshotFactory {
  private SnapshotFactory() {
  }

  /** The marker painted with the view's font into an image of the world area r. */
  static BufferedImage create(Marker marker, Rectangle r, DrawingView view) {
    BufferedImage image = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    if (view.getFont() != null) {
      g.setFont(view.getFont());
    }
    g.translate(-r.x, -r.y);
    marker.paint(g);
    g.dispose();
    return image;
  }
}
