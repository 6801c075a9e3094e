/*
 * Applies geometry from the data map to the item's realizer: bounds set a marker's location and
 * size, and a bends string appends points to an edge realizer; both entries are removed from the
 * map.
 */
package app.graphml.io;

import app.graph.realizer.EdgeRealizer;
import app.graph.Marker;
import app.graph.realizer.RealizerFactory;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;

public class GeometryInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    Object r = RealizerFactory.realizerOf(item);
    // Removing takes the entry out of the map whatever the realizer's kind, even when nothing uses
    // it.
    Rectangle2D b = (Rectangle2D) data.remove("bounds");
    if (b != null && r instanceof Marker) {
      Marker n = (Marker) r;
      n.setLocation(b.getX(), b.getY());
      n.width = b.getWidth();
      n.height = b.getHeight();
    }
    String bends = (String) data.remove("bends");
    if (bends != null && r instanceof EdgeRealizer) {
      // Points are x,y pairs split on whitespace, so "10.0,20.0 30.0,5.0" appends two bends after
      // any bends already there.
      String[] points = bends.trim().split("\\s+");
      for (int i = 0; i < points.length; i++) {
        double[] p = Codec.numbers(points[i]);
        ((EdgeRealizer) r).bends.add(new Point2D.Double(p[0], p[1]));
      }
    }
  }
}
