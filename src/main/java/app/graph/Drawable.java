package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a view paints over its graph, in world coordinates.
 */
public interface Drawable {
  /** The area it covers, or null when it does not say. */
  Rectangle getBounds();

  void paint(Graphics2D g);
}
