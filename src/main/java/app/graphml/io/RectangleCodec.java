/*
 * Writes a rectangle as "x,y,width,height" and decodes it to a Rectangle2D.Double, so a 30 by 20
 * rectangle at the origin gives "0.0,0.0,30.0,20.0".
 */
package app.graphml.io;

import java.awt.geom.Rectangle2D;

public class RectangleCodec extends Codec {
  public RectangleCodec() {
    super("rectangle", Rectangle2D.class);
  }

  public String encode(Object value) {
    Rectangle2D r = (Rectangle2D) value;
    return r.getX() + "," + r.getY() + "," + r.getWidth() + "," + r.getHeight();
  }

  public Object decode(String text) {
    double[] v = numbers(text);
    return new Rectangle2D.Double(v[0], v[1], v[2], v[3]);
  }
}
