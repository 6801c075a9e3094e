package B.p.q.a;

/**
 * Stand-in for the router's orthogonal path search: an L-shaped path between the centres of the
 * footprint's end rectangles, a straight one when they are aligned, starting across lastDir. Each
 * segment is one piece spanning it and one empty piece at its end, so the collected segments
 * measure the segments' lengths.
 */
public class PathSearch {

    public n a(final aa request, final B.p.BT lastDir) {
        final B.Q.p s = request.leg.a_4().a();
        final B.Q.p t = request.leg.B().a();
        final double x0 = s.s() + s.B() / 2d;
        final double y0 = s.D() + s.a_4() / 2d;
        final double x1 = t.s() + t.B() / 2d;
        final double y1 = t.D() + t.a_4() / 2d;
        final boolean across = lastDir == null || lastDir.a_4();
        final double[] xy;
        if (across) {
            xy = new double[]{x0, y0, x1, y0, x1, y1};
        } else {
            xy = new double[]{x0, y0, x0, y1, x1, y1};
        }
        final n path = new n();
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
            final B.p.BT dir = horizontal ? (bx >= ax ? B.p.BT.a : B.p.BT.Q) : (by >= ay ? B.p.BT.B : B.p.BT.s);
            final aF lane = horizontal ? new aF(ay, ay) : new aF(ax, ax);
            final double a = horizontal ? ax : ay;
            final double b = horizontal ? bx : by;
            final Object axis = Boolean.valueOf(horizontal);
            final B.Q.p box = new B.Q.p(Math.min(ax, bx), Math.min(ay, by), Math.abs(bx - ax), Math.abs(by - ay));
            path.add(new L(dir, new Bh(lane, new aF(Math.min(a, b), Math.max(a, b)), axis), new J(box, null)));
            path.add(new L(dir, new Bh(lane, new aF(b, b), axis), new J(new B.Q.p(bx, by, 0d, 0d), null)));
        }
        return path;
    }
}
