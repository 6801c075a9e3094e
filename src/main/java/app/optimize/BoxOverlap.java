package app.optimize;

import graphlib.geom.Rect;

class BoxOverlap {
	/** The area two boxes share, 0 when they are apart. */
	static double measure(Rect a, Rect b) {
		double w = Math.min(a.getX() + a.getWidth(), b.getX() + b.getWidth()) - Math.max(a.getX(), b.getX());
		double h = Math.min(a.getY() + a.getHeight(), b.getY() + b.getHeight()) - Math.max(a.getY(), b.getY());
		return w > 0.0 && h > 0.0 ? w * h : 0.0;
	}
}
