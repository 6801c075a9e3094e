/*
 * Double rectangle that NodeBounds and NodeBox build on; it adds no members.
 */
package layout.geom;

import java.awt.geom.Rectangle2D;

public class BoundsRect extends Rectangle2D.Double {
}
