package B.p.q.a;

/**
 * Stand-in for the router's orthogonal path search: an L-shaped path between the centres of the
 * footprint's end rectangles, a straight one when they are aligned, starting across lastDir. Each
 * segment is one piece spanning it and one empty piece at its end, so the collected segments
 * measure the segments' lengths.
 */
public class PathSearch {

    public Path find(final SearchRequest request, final B.p.Direction lastDir) {
        final B.Q.Rect s = request.leg.start().bounds();
        final B.Q.Rect t = request.leg.end().bounds();
        final double x0 = s.getX() + s.getWidth() / 2d;
        final double y0 = s.getY() + s.getHeight() / 2d;
        final double x1 = t.getX() + t.getWidth() / 2d;
        final double y1 = t.getY() + t.getHeight() / 2d;
        final boolean across = lastDir == null || lastDir.isVertical();
        final double[] xy;
        if (across) {
            xy = new double[]{x0, y0, x1, y0, x1, y1};
        } else {
            xy = new double[]{x0, y0, x0, y1, x1, y1};
        }
        final Path path = new Path();
        for (int i = 0; i < 2; i++) {
            final double ax = xy[2 * i];
            final double ay = xy[2 * i + 1];
            final double bx = xy[2 * i + 2];
            final double by = xy[2 * i + 3];
            // no zero-length piece, unless the centres coincide and the path would be empty
            if (ax == bx && ay == by && (i == 0 || !path.isEmpty())) {
                continue;
            }
            final boolean horizontal = (i % 2 == 0) == across;
            final B.p.Direction dir = horizontal ? (bx >= ax ? B.p.Direction.RIGHT : B.p.Direction.LEFT) : (by >= ay ? B.p.Direction.DOWN : B.p.Direction.UP);
            final Interval lane = horizontal ? new Interval(ay, ay) : new Interval(ax, ax);
            final double a = horizontal ? ax : ay;
            final double b = horizontal ? bx : by;
            final Object axis = Boolean.valueOf(horizontal);
            final B.Q.Rect box = new B.Q.Rect(Math.min(ax, bx), Math.min(ay, by), Math.abs(bx - ax), Math.abs(by - ay));
            path.add(new PathPiece(dir, new SegmentPosition(lane, new Interval(Math.min(a, b), Math.max(a, b)), axis), new Obstacle(box, null)));
            path.add(new PathPiece(dir, new SegmentPosition(lane, new Interval(b, b), axis), new Obstacle(new B.Q.Rect(bx, by, 0d, 0d), null)));
        }
        return path;
    }
}
