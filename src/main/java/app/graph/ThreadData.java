package app.graph;

import java.awt.geom.Rectangle2D;

/** Scratch objects one thread works with. */
final class ThreadData {
   final Rectangle2D bounds = new Rectangle2D.Double();
}
