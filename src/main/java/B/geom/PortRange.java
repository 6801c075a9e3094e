/*
 * A double-precision point from java.awt.geom that prints as (x, y).
 */
package B.geom;

import java.awt.geom.Point2D;

/** A point. */
public class PortRange extends Point2D.Double {
   public PortRange(double x, double y) {
      super(x, y);
   }

   public String toString() {
      return "(" + x + ", " + y + ")";
   }
}
