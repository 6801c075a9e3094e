package app.graph;

import app.graph.realizer.ItemRealizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The visual of a node: a labelled box, filled and bordered. The node realizer kinds extend it.
 */
public class Marker extends ItemRealizer implements Drawable, Cloneable {
  public double width = 30;
  public double height = 30;
  public Color fill = new Color(255, 204, 0);

  public Marker() {
  }

  public Marker(double x, double y, double width, double height, String label) {
    setLocation(x, y);
    this.width = width;
    this.height = height;
    this.label = label;
  }

  /** A marker of the same class with the same values, placed at (x, y). */
  Marker copyAt(double x, double y) {
    try {
      Marker m = (Marker) clone();
      m.setLocation(x, y);
      return m;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public Rectangle getBounds() {
    return new Rectangle((int) getX(), (int) getY(), (int) width, (int) height);
  }

  public void paint(Graphics2D g) {
    Rectangle b = getBounds();
    g.setColor(fill);
    g.fill(b);
    g.setColor(line);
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
    g.drawString(label, (float) (getX() + (width - m.width) / 2), (float) (getY() + (height + m.ascent - m.descent) / 2));
  }
}
