package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Outlines the marker a drop would land on; paints nothing without one. */
class DropIndicator implements Drawable {
  Marker marker;

  DropIndicator(GraphDropTarget target) {
  }

  void setMarker(Marker marker) {
    this.marker = marker;
  }

  public Rectangle getBounds() {
    if (marker == null) {
      return null;
    }
    Rectangle r = marker.getBounds();
    r.grow(3, 3);
    return r;
  }

  public void paint(Graphics2D g) {
    Rectangle r = getBounds();
    if (r != null) {
      g.setColor(Color.RED);
      g.draw(r);
    }
  }
}
