package app.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

final class ImageUtil {
  private ImageUtil() {
  }

  /** The component painted over the background into an image of r, in its parent's coordinates. */
  static BufferedImage capture(Component c, Rectangle r, Color background) {
    BufferedImage image = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(background);
    g.fillRect(0, 0, r.width, r.height);
    g.translate(c.getX() - r.x, c.getY() - r.y);
    c.paint(g);
    g.dispose();
    return image;
  }

  /** An empty image of r, placed over the world area the view c shows in r. */
  static ImageBuffer createBuffer(Component c, Rectangle r) {
    DrawingView v = (DrawingView) c;
    return new ImageBuffer(new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_RGB), v.toWorldX(r.x - c.getX()), v.toWorldY(r.y - c.getY()), 1 / v.zoom);
  }

  static BufferedImage filter(BufferedImageOp op, BufferedImage src, BufferedImage dst) {
    return op.filter(src, dst);
  }
}
