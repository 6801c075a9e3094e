/*
 * Paints a graph in a Swing component: edges first, as lines to the target marker's border tipped
 * with an arrow glyph, then node markers over them, then the added drawables in order. Zoom and
 * offset drive both the painting and toWorldX/toWorldY.
 */
package app.graph;

import B.base.EdgeCursor;
import B.base.GraphEdge;
import B.base.NodeCursor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * A Swing view of a graph: edges as arrows, nodes as their markers, then the added drawables.
 * A view point (x, y) shows the world point (x / zoom + viewX, y / zoom + viewY).
 */
public class DrawingView extends JComponent {
  private final ViewGraph model;
  final ArrayList drawables = new ArrayList();
  final LastMouseListener lastMouse = new LastMouseListener(null);
  private final ArrowGlyph arrow = new ArrowGlyph();
  private EditMode editMode;
  double zoom = 1;
  private double viewX;
  private double viewY;

  public DrawingView(ViewGraph model) {
    this.model = model;
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(400, 300));
    addMouseListener(lastMouse);
    addMouseMotionListener(lastMouse);
  }

  public ViewGraph getModel() {
    return model;
  }

  public EditMode getEditMode() {
    return editMode;
  }

  public void setEditMode(EditMode mode) {
    editMode = mode;
  }

  public void setViewport(double zoom, double viewX, double viewY) {
    this.zoom = zoom;
    this.viewX = viewX;
    this.viewY = viewY;
    updateView();
  }

  /**
   * Example: zoom 2, viewX 10 and x 40 give 40 / 2 + 10 = 30, the world point paintComponent draws
   * at 40.
   */
  public double toWorldX(int x) {
    return x / zoom + viewX;
  }

  public double toWorldY(int y) {
    return y / zoom + viewY;
  }

  public void addDrawable(Drawable d) {
    drawables.add(d);
  }

  public void removeDrawable(Drawable d) {
    drawables.remove(d);
  }

  public void updateView() {
    repaint();
  }

  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setColor(getBackground());
    g2.fillRect(0, 0, getWidth(), getHeight());
    // Scaling before translating maps a world x to (x - viewX) * zoom; swapping the two would stop
    // toWorldX from inverting the painting.
    g2.scale(zoom, zoom);
    g2.translate(-viewX, -viewY);
    g2.setColor(Color.BLACK);
    for (EdgeCursor c = model.edges(); c.ok(); c.next()) {
      paintEdge(g2, c.edge());
    }
    for (NodeCursor c = model.nodes(); c.ok(); c.next()) {
      model.markerFor(c.node()).paint(g2);
    }
    for (int i = 0; i < drawables.size(); i++) {
      ((Drawable) drawables.get(i)).paint(g2);
    }
    g2.dispose();
  }

  // A line from the source's centre to the target's border, with the arrow glyph at its tip.
  private void paintEdge(Graphics2D g, GraphEdge e) {
    Rectangle s = model.markerFor(e.getSource()).getBounds();
    Rectangle t = model.markerFor(e.getTarget()).getBounds();
    double dx = t.getCenterX() - s.getCenterX();
    double dy = t.getCenterY() - s.getCenterY();
    // The fraction of the centre-to-centre vector that lies inside the target box. Example:
    // centres (0,0) and (100,50) with a 30 by 30 target give f = min(15/100, 15/50) = 0.15, so the
    // tip is (85, 42.5), on the box's left side.
    double f = Math.min(t.width / 2.0 / Math.abs(dx), t.height / 2.0 / Math.abs(dy));
    // With a sized target, coincident centres make both ratios infinite, and no edge is drawn.
    if (Double.isInfinite(f)) {
      return;
    }
    double tipX = t.getCenterX() - dx * f;
    double tipY = t.getCenterY() - dy * f;
    g.setColor(Color.BLACK);
    g.draw(new java.awt.geom.Line2D.Double(s.getCenterX(), s.getCenterY(), tipX, tipY));
    // A separate copy takes the translate and rotate, so the next edge starts from the unrotated
    // transform.
    Graphics2D h = (Graphics2D) g.create();
    h.translate(tipX, tipY);
    h.rotate(Math.atan2(dy, dx));
    arrow.paint(h);
    h.dispose();
  }
}
