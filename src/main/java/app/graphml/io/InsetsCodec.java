/*
 * Writes Insets as "top,left,bottom,right" and decodes them back in that order, so Insets(1,2,3,4)
 * gives "1,2,3,4".
 */
package app.graphml.io;

import java.awt.Insets;

public class InsetsCodec extends Codec {
  public InsetsCodec() {
    super("insets", Insets.class);
  }

  public String encode(Object value) {
    Insets i = (Insets) value;
    return i.top + "," + i.left + "," + i.bottom + "," + i.right;
  }

  public Object decode(String text) {
    double[] v = numbers(text);
    // The int casts truncate toward zero, so 2.7 becomes 2.
    return new Insets((int) v[0], (int) v[1], (int) v[2], (int) v[3]);
  }
}
