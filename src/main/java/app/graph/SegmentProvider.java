package app.graph;

import B.geom.PortRange;

/** Creates segment handles and gives the point a handle stands for on its owner. */
public interface SegmentProvider {
   SegmentHandle createSegment(PortRange p1, PortRange p2);

   SegmentHandle createSegmentAt(Realizer r, PortRange p);

   PortRange getPointOf(SegmentOwner owner, SegmentHandle handle);
}
