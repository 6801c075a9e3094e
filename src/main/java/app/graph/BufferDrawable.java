package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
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
    return new Rectangle(buffer.x, buffer.y, image.getWidth(), image.getHeight());
  }

  public void paint(Graphics2D g) {
    g.drawImage(ImageBuffer.getImage(buffer), buffer.x, buffer.y, null);
  }
}
