/*
 * Paints a captured image at fixed bounds, with a three-pixel orange frame inside them whose
 * opacity step() can lower. The rectangle is copied when the effect is created and again when
 * getBounds returns it, so changes a caller makes to either rectangle do not move the effect.
 */
package app.graph;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * A snapshot with a frame around it. With fade-out, the frame fades in the given number of steps
 * as the progress goes from 0 to 1.
 */
final class HighlightEffect implements Drawable {
  private final BufferedImage snapshot;
  private final Rectangle bounds;
  private final int steps;
  private final boolean fadeOut;
  float alpha = 1;

  private HighlightEffect(BufferedImage snapshot, Rectangle bounds, int steps, boolean fadeOut) {
    this.snapshot = snapshot;
    this.bounds = bounds;
    this.steps = steps;
    this.fadeOut = fadeOut;
  }

  static HighlightEffect create(BufferedImage snapshot, Rectangle bounds, int steps, boolean fadeOut) {
    return new HighlightEffect(snapshot, new Rectangle(bounds), steps, fadeOut);
  }

  void step(double progress) {
    if (fadeOut) {
      // Opacity drops in whole steps. Example: with 4 steps, progress 0.6 gives floor(2.4) = 2, so
      // alpha = 1 - 2/4 = 0.5, and progress 1 gives 0. Without fade-out, alpha stays 1.
      alpha = 1 - (float) Math.floor(progress * steps) / steps;
    }
  }

  public Rectangle getBounds() {
    return new Rectangle(bounds);
  }

  public void paint(Graphics2D g) {
    g.drawImage(snapshot, bounds.x, bounds.y, null);
    Graphics2D h = (Graphics2D) g.create();
    h.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    h.setColor(Color.ORANGE);
    h.setStroke(new BasicStroke(3));
    h.drawRect(bounds.x + 1, bounds.y + 1, bounds.width - 3, bounds.height - 3);
    h.dispose();
  }
}
