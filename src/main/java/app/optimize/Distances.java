package app.optimize;

import graphlib.geom.NodeBox;
import graphlib.geom.Point;
import graphlib.geom.Rect;
import graphlib.geom.Segment;

class Distances {
	/** The gap between two boxes, 0 when they touch or overlap. */
	static double rectDistance(Rect r, NodeBox box) {
		double dx = Math.max(0.0, Math.max(r.getX() - box.getX() - box.getWidth(), box.getX() - r.getX() - r.getWidth()));
		double dy = Math.max(0.0, Math.max(r.getY() - box.getY() - box.getHeight(), box.getY() - r.getY() - r.getHeight()));
		return Math.sqrt(dx * dx + dy * dy);
	}

	/** The gap between a box and a segment: the least of its ends to the box and the box corners to it. */
	static double segmentDistance(NodeBox box, Segment seg) {
		if(seg.intersects(box)) {
			return 0.0;
		}
		Point a = seg.getStart();
		Point b = seg.getEnd();
		double d = Math.min(rectDistance(box, new NodeBox(a.getX(), a.getY(), 0.0, 0.0)), rectDistance(box, new NodeBox(b.getX(), b.getY(), 0.0, 0.0)));
		double dx = b.getX() - a.getX();
		double dy = b.getY() - a.getY();
		double len = dx * dx + dy * dy;
		for(int i = 0; i < 4; ++i) {
			double x = box.getX() + (i % 2) * box.getWidth();
			double y = box.getY() + (i / 2) * box.getHeight();
			double t = len == 0.0 ? 0.0 : Math.max(0.0, Math.min(1.0, ((x - a.getX()) * dx + (y - a.getY()) * dy) / len));
			d = Math.min(d, Math.hypot(x - a.getX() - t * dx, y - a.getY() - t * dy));
		}
		return d;
	}
}
