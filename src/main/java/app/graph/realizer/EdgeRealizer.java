package app.graph.realizer;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The visual of an edge: its bends, and where it meets its ends relative to their centres.
 */
public class EdgeRealizer extends ItemRealizer {
  /** The bends, as Point2D.Double, from source to target. */
  public List bends = new ArrayList();
  public Point2D.Double sourcePort = new Point2D.Double();
  public Point2D.Double targetPort = new Point2D.Double();
}
