package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The visual of a node: a labelled box.
 */
public class Marker extends Realizer implements Drawable {
  private static final Color FILL = new Color(255, 204, 0);

  double width;
  double height;
  final String label;

  public Marker(double x, double y, double width, double height, String label) {
    setLocation(x, y);
    this.width = width;
    this.height = height;
    this.label = label;
  }

  public Rectangle getBounds() {
    return new Rectangle((int) x, (int) y, (int) width, (int) height);
  }

  public void paint(Graphics2D g) {
    Rectangle b = getBounds();
    g.setColor(FILL);
    g.fill(b);
    g.setColor(Color.BLACK);
    g.draw(b);
    paintLabel(g);
  }

  /** Draws the label centred in the box. */
  void paintLabel(Graphics2D g) {
    if (label == null || label.length() == 0) {
      return;
    }
    TextMetrics m = new TextMetrics(label, g.getFont(), g.getFontRenderContext());
    g.setColor(Color.BLACK);
    g.drawString(label, (float) (x + (width - m.width) / 2), (float) (y + (height + m.ascent - m.descent) / 2));
  }
}
