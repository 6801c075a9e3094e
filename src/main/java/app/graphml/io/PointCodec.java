/*
 * Writes a point as "x,y" and decodes it to a Point2D.Double, so (1.5, 2) encodes as "1.5,2.0".
 */
package app.graphml.io;

import java.awt.geom.Point2D;

public class PointCodec extends Codec {
  public PointCodec() {
    super("point", Point2D.class);
  }

  public String encode(Object value) {
    Point2D p = (Point2D) value;
    return p.getX() + "," + p.getY();
  }

  public Object decode(String text) {
    double[] v = numbers(text);
    return new Point2D.Double(v[0], v[1]);
  }
}
