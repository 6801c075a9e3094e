package app.graph;

import B.geom.PortRange;

/** A point stored as an offset from a realizer's position; the offset is the first point. */
final class RelativeSegment implements SegmentHandle {
   final double offsetX;
   final double offsetY;

   RelativeSegment(SegmentFactory factory, PortRange p1, PortRange p2) {
      this.offsetX = p1.getX();
      this.offsetY = p1.getY();
   }
}
