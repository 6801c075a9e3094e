package layout.seriesparallel.placement;

import layout.geom.BoundsRect;
import layout.geom.NodeBox;
import layout.geom.SweepBounds;

/**
 * The top and bottom borders of a box as sweep lines.
 */
class BorderLines {
  static SweepBounds minBorder(NodeBox box) {
    BoundsRect r = box.getRect();
    return new SweepBounds(r.x, r.x + r.width, r.y);
  }

  static SweepBounds maxBorder(NodeBox box) {
    BoundsRect r = box.getRect();
    return new SweepBounds(r.x, r.x + r.width, r.y + r.height);
  }
}
