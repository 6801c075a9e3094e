package app.graph;

import java.awt.image.BufferedImage;

/** An image placed at (x, y), each of its pixels scale wide and high. */
final class ImageBuffer {
  private final BufferedImage image;
  final double x;
  final double y;
  final double scale;

  ImageBuffer(BufferedImage image, double x, double y, double scale) {
    this.image = image;
    this.x = x;
    this.y = y;
    this.scale = scale;
  }

  static BufferedImage getImage(ImageBuffer b) {
    return b.image;
  }
}
