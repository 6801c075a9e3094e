package app.graph;

import java.awt.image.BufferedImage;

/** An image placed at (x, y). */
final class ImageBuffer {
  private final BufferedImage image;
  final int x;
  final int y;

  ImageBuffer(BufferedImage image, int x, int y) {
    this.image = image;
    this.x = x;
    this.y = y;
  }

  static BufferedImage getImage(ImageBuffer b) {
    return b.image;
  }
}
