/*
 * Puts the realizer's geometry into the data map: a marker's bounds as one rectangle, or an edge
 * realizer's bends as one string; an item without a realizer adds nothing.
 */
package app.graphml.io;

import app.graph.realizer.EdgeRealizer;
import app.graph.Marker;
import app.graph.realizer.RealizerFactory;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Map;

public class GeometryOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    Object r = RealizerFactory.realizerOf(item);
    if (r instanceof Marker) {
      Marker n = (Marker) r;
      data.put("bounds", new Rectangle2D.Double(n.getX(), n.getY(), n.width, n.height));
    } else if (r instanceof EdgeRealizer) {
      String bends = "";
      for (Iterator i = ((EdgeRealizer) r).bends.iterator(); i.hasNext();) {
        Point2D p = (Point2D) i.next();
        // Bends are written as x,y pairs split by spaces: bends (10,20) and (30,5) give "10.0,20.0
        // 30.0,5.0".
        bends += (bends.length() > 0 ? " " : "") + p.getX() + "," + p.getY();
      }
      // An edge without bends stores null under bends, and GeometryInputHandler then skips it.
      data.put("bends", bends.length() > 0 ? bends : null);
    }
  }
}
