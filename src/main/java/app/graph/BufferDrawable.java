/*
 * Paints an ImageBuffer's image at the buffer's x, y offset and uniform scale, and reports that
 * same placement as its bounds.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/** Paints an {@link ImageBuffer}. */
final class BufferDrawable implements Drawable {
  private final ImageBuffer buffer;

  BufferDrawable(ImageBuffer buffer) {
    this.buffer = buffer;
  }

  static ImageBuffer getBuffer(BufferDrawable d) {
    return d.buffer;
  }

  public Rectangle getBounds() {
    BufferedImage image = ImageBuffer.getImage(buffer);
    // getBounds rounds outward to whole pixels. For example, a 100-pixel-wide image at scale 0.5
    // and x 3.2 spans x from 3.2 to 53.2, giving x 3 and width 51.
    return new Rectangle2D.Double(buffer.x, buffer.y, image.getWidth() * buffer.scale, image.getHeight() * buffer.scale).getBounds();
  }

  public void paint(Graphics2D g) {
    // The transform scales first and then translates, which matches the rectangle that getBounds
    // computes.
    g.drawImage(ImageBuffer.getImage(buffer), new AffineTransform(buffer.scale, 0, 0, buffer.scale, buffer.x, buffer.y), null);
  }
}
