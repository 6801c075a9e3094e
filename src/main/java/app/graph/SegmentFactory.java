/*
 * Creates segment handles that keep points as offsets from a realizer. getPointOf adds the owner
 * realizer's current position back, so the point moves with it: a realizer at (100, 50) and point
 * (130, 70) give offset (30, 20), which later resolves to (230, 70) after a move to (200, 50).
 */
package app.graph;

import B.geom.PortRange;

final class SegmentFactory implements SegmentProvider {
   private SegmentFactory() {
   }

   public SegmentHandle createSegment(PortRange p1, PortRange p2) {
      // No offset is applied here; p1 and p2 are passed to RelativeSegment unchanged.
      return new RelativeSegment(this, p1, p2);
   }

   // Stores the point as an offset from the realizer's position.
   public SegmentHandle createSegmentAt(Realizer r, PortRange p) {
      PortRange p2 = new PortRange(p.getX() - r.getX(), p.getY() - r.getY());
      // The same offset serves as both ends of the segment.
      return new RelativeSegment(this, p2, p2);
   }

   public PortRange getPointOf(SegmentOwner owner, SegmentHandle handle) {
      RelativeSegment p = (RelativeSegment)handle;
      Realizer r = owner.getRealizer();
      return new PortRange(r.getX() + p.offsetX, r.getY() + p.offsetY);
   }

   SegmentFactory(SegmentFactoryAccess access) {
      this();
   }
}
