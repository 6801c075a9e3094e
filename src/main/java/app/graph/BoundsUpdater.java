/*
 * Callback that receives a layout item together with the bounding rectangle to apply to it.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

public interface BoundsUpdater {
   void updateBounds(LayoutItem item, Rectangle2D bounds);
}
