package B.p.q.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class BN {

    private static final double UNIT_LENGTH = 1.0d;
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_ONE = 1;

    private static final double SQRT_TWO = Math.sqrt(2d);

    private BN() {
    }

    /**
     * Builds one label box per non-empty label group of every element accepted by context2.D_4 and
     * registers temporary obstacle nodes. It then lays the boxes out with ad, removes all
     * temporary nodes, and inserts each box into its footprint sequence. The obstacles must exist
     * before doLayout and be removed only after it has run.
     */
    static void B(final T context, final B.p.ak router) {

        final boolean CHECK = az.s;

        final B.p.aq g = context.a();
        final aw data = context.a_5();
        final aR edgeLayout = data.a_30();
        final BB obstacleOM = data.a_27();
        final at router2 = ((at) obstacleOM.a_4());
        final DS context2 = context.a_7();

        final B.B.c epMap = g.a_4(B.p.BC.B_3);
        final B.B.O segmentList = new B.B.O();
        final aa pathFinder = new aa(edgeLayout, edgeLayout.N);

        router.B(g);
        for (final B.B.r js = g.a_22(); js.a_8(); js.O()) {
            final B.B.u currentNode = js.a();

            if (context2.D_4(currentNode)) {
                B.p.af[] eps = (B.p.af[]) epMap.get(currentNode);
                if (eps != null && eps.length != 0) {
                    pathFinder.a(currentNode);
                    final K aoi = context2.a(currentNode, obstacleOM);

                    // collect the path segments of every footprint
                    final int fpcount = aoi.a_13().size();
                    final List[] allEdges = new List[fpcount];
                    final double[] extents = new double[fpcount];
                    final boolean shield = context2.a_11(currentNode);
                    double totalExtent = 0d;
                    int pathLength = 0;
                    B.p.BT lastDir = null;
                    for (int i = 0; i < fpcount; i++) {
                        final N footprintRect = (N) aoi.a_13().get(i);
                        final n shortestPath;
                        if (footprintRect.a_10() != null) {
                            shortestPath = footprintRect.a_10();
                        } else {
                            pathFinder.a(footprintRect);
                            shortestPath = edgeLayout.a().a(pathFinder, lastDir);
                        }

                        // The reversed direction of this path's last segment is handed to the
                        // search for the next footprint.
                        lastDir = shortestPath.a(shortestPath.a_5() - 1).a_6().D();

                        List edges = collectSegments(shortestPath);
                        allEdges[i] = edges;

                        // The first footprint counts all of its segments, and each later one
                        // counts one fewer. For example, footprints with 3, 2 and 4 segments give
                        // 3 + 1 + 3 = 7.
                        if (i == 0) {
                            pathLength += edges.size();
                            if (CHECK) {
                                pathLength += edges.size() - 1;
                            }
                        } else {
                            pathLength += edges.size() - 1;
                        }

                        double extent = 0d;
                        for (int j = 0; j < edges.size(); j++) {
                            extent += ((Dr) edges.get(j)).a_5();
                        }
                        extents[i] = extent;
                        totalExtent += extent;
                    }

                    final List[] edgesLists = partitionEdges(eps, totalExtent, pathLength, shield);

                    // build a label box for every non-empty group
                    for (int i = 0; i < edgesLists.length; i++) {
                        if (edgesLists[i].isEmpty()) {
                            continue;
                        }
                        // index of the footprint to align with
                        int targetId;
                        // position along the chosen segment
                        double offset;
                        // the segment the label box is attached to
                        Dr edgeOld;
                        // factor applied to the box extent when shifting along the segment
                        double angle;

                        // The start group sits half its extent past the start of the first segment
                        // of a footprint chosen by countFreeSlotsBefore.
                        if (i == 0) {
                            targetId = countFreeSlotsBefore(aoi, edgesLists[i]);
                            edgeOld = (Dr) allEdges[targetId].get(0);
                            offset = 0;
                            angle = 0.5d;
                        } else if (i != 2) {
                            // Walk the footprints until the remaining half of the total extent
                            // falls within one of them. For example, extents 4, 6, 10 with target
                            // 10 stop at footprint 1 with 6 remaining.
                            double target = totalExtent / 2d;
                            for (targetId = 0; targetId < fpcount; target -= extents[targetId], targetId++) {
                                if (extents[targetId] >= target) {
                                    break;
                                }
                            }
                            List edges = allEdges[targetId];
                            // If no segment reaches the remaining target, the box goes on the last
                            // segment and the leftover target is used as the offset.
                            edgeOld = (Dr) edges.get(allEdges[targetId].size() - 1);
                            for (int index = 0; index < edges.size(); index++) {
                                Dr e = (Dr) edges.get(index);
                                if (Dr.a(e) >= target) {
                                    edgeOld = e;
                                    break;
                                }
                                // remaining extent
                                target -= Dr.a(e);
                            }
                            offset = target;
                            angle = 0d;
                        } else {
                            // The end group sits half its extent before the end of the last
                            // segment of the footprint chosen by lastFreeSlotIndex.
                            targetId = lastFreeSlotIndex(aoi, edgesLists[i]);
                            edgeOld = (Dr) allEdges[targetId].get(allEdges[targetId].size() - 1);
                            offset = edgeOld.a_5();
                            angle = -0.5d;
                        }

                        final N tfp = (N) aoi.a_13().get(targetId);
                        final Bz sl = createSegmentList(g, edgesLists[i], edgeOld, router, offset, angle, data.a_16(), shield);
                        sl.a = tfp;
                        sl.s = aoi;
                        sl.N = computeBounds(tfp, allEdges[targetId], new B.Q.p(sl.a_4(), sl.a()));
                        segmentList.add(sl);
                    }
                }
            }
        }

        // collect obstacle nodes
        final B.N.B3 ldEdgeMap = new B.N.B3(g);
        final B.B.K obstNodes = new B.B.K();
        final B.B.U[] edges = g.a_19();
        final HashSet blockedEdges = new HashSet();

        for (final B.B.r it = g.a_22(); it.a_8(); it.O()) {
            final B.B.u node = it.a();
            if (context2.D_4(node)) {
                ldEdgeMap.B(node);
                final List occfps = context2.a(node).a_8();
                if (occfps != null && !occfps.isEmpty()) {
                    final Iterator ffpi = occfps.iterator();
                    while (ffpi.hasNext()) {
                        final B.Q.M pp = (B.Q.M) ffpi.next();
                        // Each occupied point becomes a 1x1 obstacle centered on that point.
                        obstNodes.add(createNode(g, context2, pp.B() - 0.5d, pp.a() - 0.5d, UNIT_LENGTH, UNIT_LENGTH));
                    }
                }
            } else if (data.a_15() ||
                    (data.D())) {
                final B.p.DV[] is = g.a_10(node);
                if (is != null) {
                    final B.p.BX it2 = g.a_9(node);
                    final B.p.z nodeLayout = g.a_8(node.a_6());
                    final B.p.z nodeLayout2 = g.a_8(node.B_4());
                    for (int i = 0; i < is.length; i++) {
                        final B.Q.p pp = Dv.a(is[i], it2, nodeLayout, nodeLayout2, 0.0d);
                        final B.B.U sourceNode = context2.a(B.Q.M.D);
                        obstNodes.add(sourceNode);
                        g.a(sourceNode, pp);
                        g.a(sourceNode, pp.a_5());
                    }
                }
            }
        }

        final B.B.c mindist =
                g.a_4(B.p.t.y.B_3);
        final B.B.c mind =
                g.a_4(B.p.BC.a);
        final B.B.c nos =
                g.a_4(B.p.u.B);

        for (int i = 0; i < edges.length; i++) {
            final B.B.U node = edges[i];
            final B.p.z nl = g.a_8(node);

            // The node box is grown by ins.D on the left, ins.Q on the right, ins.s on top and
            // ins.O at the bottom. For example, (10,20) size 30x40 with 2, 3, 4, 5 gives (8,17)
            // size 36x48.
            if (nos != null && (mindist == null || !mindist.getBool(node))) {
                final B.p.u ins = (B.p.u) nos.get(node);
                if (ins != null &&
                        !B.p.u.a.equals(ins)) {
                    obstNodes.add(createNode(g, context2, nl.s() - ins.D, nl.a_7() - ins.s, nl.B_6() + ins.D + ins.Q, nl.D() + ins.s + ins.O));
                }
            }

            if (data.Q()) {
                final B.p.Dc[] ldEdge = g.a_7(node);
                if (ldEdge != null) {
                    for (int k = 0; k < ldEdge.length; k++) {
                        final B.p.Dc ld = ldEdge[k];
                        if (mind == null || !mind.getBool(ld)) {
                            obstNodes.add(createRectNode(g, context2, DY.a(ld, nl)));
                        }
                    }
                }
            }

            // Four 2-unit-thick strips are centered on the four borders of the node box.
            if (mindist != null && mindist.getBool(node)) {
                obstNodes.add(createNode(g, context2, nl.s(), nl.a_7() - 1d, nl.B_6(), 2d));
                obstNodes.add(createNode(g, context2, nl.s() + nl.B_6() - 1d, nl.a_7(), 2d, nl.D()));
                obstNodes.add(createNode(g, context2, nl.s(), nl.a_7() + nl.D() - 1d, nl.B_6(), 2d));
                obstNodes.add(createNode(g, context2, nl.s() - 1d, nl.a_7(), 2d, nl.D()));

                for (final B.B.r i2 = node.a_7(); i2.a_8(); i2.O()) {
                    final B.B.u edge = i2.a();
                    // blockedEdges spans all nodes, so the bend obstacles of an element shared by
                    // two marked nodes are added once.
                    if (blockedEdges.add(edge)) { // no duplicates, please
                        for (final B.Q.C bd = g.a_36(edge).a_12(); bd.a_8(); bd.O()) {
                            obstNodes.add(createRectNode(g, context2, bd.a().a()));
                        }
                    }
                }
            }

        }

        // create a temporary node for every label box
        final B.B.v edgeToBoundsMap = B.N.P.a();
        final B.B.v boundsToFixedPointsMap = B.N.P.a();
        final HashMap foslMap = new HashMap();
        for (final B.B.M k = segmentList.a_8(); k.a_8(); ) {
            final Bz sl = (Bz) k.a_4();

            final B.B.U edge = context2.a(B.Q.M.D);
            g.a(edge, sl.a());
            g.a(edge, sl.a_4());
            foslMap.put(sl, edge);

            edgeToBoundsMap.a(edge, sl);

            // rectangles of the first and the last footprint
            final B.B.O fixedPoints = new B.B.O();
            final B.Q.p sourceRect = sl.s.a_15().a_4().a();
            final B.Q.p targetRect = sl.s.B_8().B().a();
            // Each of the two rectangles is added only if a_6 against the other is false.
            if (!sourceRect.a_6(targetRect)) {
                fixedPoints.add(sourceRect);
            }
            if (!targetRect.a_6(sourceRect)) {
                fixedPoints.add(targetRect);
            }
            boundsToFixedPointsMap.a(edge, fixedPoints);
            k.O();
        }

        D7 protectedEdges
                = data.a_16();
        final B.p.d.i splserver = new ad(boundsToFixedPointsMap, protectedEdges, edgeToBoundsMap);
        // The existing provider under a4 is kept so it can be put back once this layout has run.
        final B.B.c bskey = g.a_4(B.p.d.i.a4);
        g.a(B.p.d.i.a4, new DP(edgeToBoundsMap));

        // lay out the temporary nodes
        splserver.s((byte) 0);
        splserver.D((byte) 3);
        splserver.a(data.B_10());
        splserver.a(3);
        splserver.doLayout(g);

        // restore the previous data provider
        if (bskey != null) {
            g.a(B.p.d.i.a4, bskey);
        } else {
            g.a_29(B.p.d.i.a4);
        }

        ldEdgeMap.B();

        // remove the temporary obstacle nodes again
        for (final B.B.g nc = obstNodes.a_12(); nc.a_8(); nc.O()) {
            g.D(nc.a_5());
        }

        final String LABEL_CROSSING_COST_FACTOR_KEY =
                "y.layout.router.polyline.EdgeRouter.LABEL_CROSSING_COST_FACTOR_DPKEY";

        final B.B.c costMap = g.a_4(LABEL_CROSSING_COST_FACTOR_KEY);
        final double sep = obstacleOM.a_5();

        final B.B.M i2 = segmentList.a_8();
        i2.Q();
        for (; i2.a_8(); ) {
            final Bz sl = (Bz) i2.a_4();

            final B.B.U edge = (B.B.U) foslMap.get(sl);
            // The laid-out position must be read before the temporary node is removed.
            sl.a(g.B_13(edge));
            g.D(edge);

            final ab node = Dv.a(sl, costMap);
            // enlarge the label box by one unit on each side
            final B.Q.p r = new B.Q.p(sl.a_4(), sl.a());
            // For example, a box at (10,20) of size 30x8 becomes (9,19) of size 32x10.
            final B.Q.p nodeBox =
                    new B.Q.p(
                            r.s() - UNIT_LENGTH, r.D() - UNIT_LENGTH,
                            r.B() + 2d * UNIT_LENGTH, r.a_4() + 2d * UNIT_LENGTH);
            final J nodeDummy = obstacleOM.a(nodeBox, node);
            router2.a(nodeDummy, sep);

            // insert the box after the footprint
            final N fNode = sl.a;
            final N sNode = sl.s.a(fNode, nodeDummy);

            // port candidates for both parts
            fNode.B(createPortList(sl, true));
            sNode.a(createPortList(sl, false));

            sNode.a_6().O(0.0d);
            fNode.a_6().N(0.0d);

            i2.D();
        }
    }

    /**
     * Counts occupied points whose 1x1 rectangle lies closer to the first footprint's rectangle
     * than the list's summed extent plus 10. The count serves as a footprint index. An empty or
     * null point list gives 0.
     */
    private static int countFreeSlotsBefore(final K fpc, final List edgeList) {

        int count = 0;
        List occfps = fpc.B_9();
        if (occfps == null || occfps.isEmpty()) {
            return count;
        }

        B.Q.p tfb = fpc.a_15().a_4().a();
        for (Iterator pi = occfps.iterator(); pi.hasNext(); ) {
            B.Q.M pp = (B.Q.M) pi.next();
            double distance = tfb.a(new B.Q.p(pp.B(), pp.a(), UNIT_LENGTH, UNIT_LENGTH));
            // For example, labels 10x4 and 6x6 give (10 + 6) * √2 + 10 ≈ 32.63.
            double threshold = totalExtentOfList(edgeList) + 10d;
            if (distance < threshold) {
                count++;
            }
        }
        return count;
    }

    // index of the last footprint, lowered for every occupied footprint close to the end
    private static int lastFreeSlotIndex(final K fpc, final List edgesList) {

        int count = fpc.a_13().size() - 1;
        final List occfps = fpc.B_9();
        if (occfps == null || occfps.isEmpty()) {
            return count;
        }

        final B.Q.p tfb = fpc.B_8().B().a();

        for (int index = occfps.size() - 1; index >= 0; index--) {
            B.Q.M pp = (B.Q.M) occfps.get(index);
            double distance = tfb.a(new B.Q.p(pp.B(), pp.a(), UNIT_LENGTH, UNIT_LENGTH));
            double threshold = totalExtentOfList(edgesList) + 10d;
            if (distance < threshold) {
                count--;
            }
        }
        return count;
    }

    /**
     * The direction is reversed for the first part. Each direction maps to one code, giving a
     * single candidate at sl.D() for the first part or sl.B() for the second.
     */
    private static List createPortList(final Bz sl, final boolean first) {

        final boolean CHECK = az.s;

        B.p.BT dir = sl.a_5();
        if (first) {
            dir = dir.D();
        }

        int desired;
        if (dir == B.p.BT.s) {
            desired = 1;
        } else if (dir == B.p.BT.a) {
            desired = 4;
        } else if (dir == B.p.BT.B) {
            desired = 2;
            if (CHECK) {
                desired = 8;
            }
        } else {
            desired = 8;
        }

        final List sl2 = new ArrayList(1);
        final B.Q.M p = first ? sl.D() : sl.B();
        sl2.add(B.p.B7.a(p.B(), p.a(), desired));
        return sl2;
    }

    // hands every label of the handled edges to the router and finishes it
    static void a(final T context, final B.p.ak router) {

        final boolean CHECK = az.s;

        final B.p.aq g = context.a();
        final B.B.c bpkey = g.a_4(B.p.BC.B_3);
        final DS ec = context.a_7();

        for (final B.B.r js = g.a_22(); js.a_8(); ) {
            final B.B.u node = js.a();

            if (CHECK) {
                return;
            }

            if (ec.D_4(node)) {
                final B.p.af[] eps = (B.p.af[]) bpkey.get(node);
                if (eps != null) {
                    for (int i = 0; i < eps.length; i++) {
                        router.a(g, eps[i]);
                    }
                }
            }
            js.O();
        }
        router.a_6(g);
    }

    private static Bz createSegmentList(
            final B.p.aq g,
            final List edgeList,
            final Dr edgeOld,
            final B.p.ak router,
            double offset, final double angle, final D7 barriers, final boolean shield)
    {
        final boolean CHECK = az.s;

        final B.p.BT dir = edgeOld.a();

        final List lolrR = new ArrayList(10);
        final List lolrT = new ArrayList(10);
        final List lolrS = new ArrayList(10);
        double dIR = 0d;
        double dOR = 0d;
        double maxSR = 0d;

        // assign the direction to every label and measure the space it needs
        for (final Iterator i = edgeList.iterator(); i.hasNext(); ) {
            final B.p.af f = (B.p.af) i.next();
            if (CHECK) {
                break;
            }

            router.a(g, f, shield ? dir.D() : dir);

            final B.p.ai fld = f.a_6();

            final double segra = bendSpace(f, dir) + bendSpace(f);
            if (fld.q()) {
                maxSR = Math.max(maxSR, segra);
                continue;
            }
            // XOR with shield swaps which side a label counts towards.
            if (fld.K_3() ^ shield) {
                dIR = Math.max(dIR, segra);
                continue;
            }
            dOR = Math.max(dOR, segra);
        }

        // Centered labels straddle the segment, so each side must hold at least half of the widest
        // one. For example, dIR 3 and maxSR 10 raise dIR to 5.
        if (maxSR > dIR * 2d) {
            dIR = maxSR / 2d;
        }
        if (maxSR > dOR * 2d) {
            dOR = maxSR / 2d;
        }

        // The two orders are reverses of each other. Labels whose kind is not 0, 1, 2 or 4 are
        // never positioned by the loop below.
        final byte[] order;
        if (shield) {
            order = new byte[]{2, 0, 4, 1};
        } else {
            order = new byte[]{1, 4, 0, 2};
        }

        // edge and self are running offsets for the two sides of the segment, with 5 units between
        // labels. For dir B, labels of height 8 and 6 land at 0 and 13, and edge ends at 27.
        double edge = 0d;
        double self = 0d;

        // place the labels kind by kind in the given order
        for (int i = 0; i < order.length; i++) {

            byte desired = order[i];
            lolrR.clear();
            lolrT.clear();
            lolrS.clear();

            // sort the labels of this kind into the three lists
            for (int j = 0; j < edgeList.size(); j++) {
                B.p.af cedge = (B.p.af) edgeList.get(j);
                final B.p.ai flds = cedge.a_6();
                final byte type = edgeKindOf(flds);

                if (type != desired) {
                    continue;
                }

                if (flds.q()) {
                    lolrS.add(cedge);
                    continue;
                }

                if (flds.K_3() ^ shield) {
                    lolrR.add(cedge);
                    continue;
                }

                lolrT.add(cedge);
            }

            for (int j = 0; j < lolrR.size(); j++) {
                B.p.af cedge = (B.p.af) lolrR.get(j);

                if (B.p.BT.B.equals(dir)) {

                    cedge.a(bendSpace(cedge), edge);
                    edge += cedge.a_4() + 5.0;
                    continue;
                }
                if (B.p.BT.s.equals(dir)) {

                    double nxedge = edge - cedge.a_4();
                    cedge.a(-bendSpace(cedge, dir) - bendSpace(cedge), nxedge);
                    edge = nxedge - 5.0;
                    continue;
                }
                if (B.p.BT.a.equals(dir)) {
                    cedge.a(edge, -bendSpace(cedge, dir) - bendSpace(cedge));
                    edge += cedge.s() + 5.0;
                    continue;
                }
                if (B.p.BT.Q.equals(dir)) {
                    double nxedge = edge - cedge.s();
                    cedge.a(nxedge, bendSpace(cedge));
                    edge = nxedge - 5.0;
                    continue;
                }
            }

            for (int j = 0; j < lolrT.size(); j++) {
                B.p.af cedge = (B.p.af) lolrT.get(j);

                if (B.p.BT.B.equals(dir)) {
                    cedge.a(-bendSpace(cedge, dir) - bendSpace(cedge), self);
                    self += cedge.a_4() + 5.0;
                    continue;
                }
                if (B.p.BT.s.equals(dir)) {
                    double nxself = self - cedge.a_4();
                    cedge.a(bendSpace(cedge), nxself);
                    self = nxself - 5.0;
                    continue;
                }
                if (B.p.BT.a.equals(dir)) {
                    cedge.a(self, bendSpace(cedge));
                    self += cedge.s() + 5.0;
                    continue;
                }
                if (B.p.BT.Q.equals(dir)) {
                    double nxself =
                            self - cedge.s();
                    cedge.a(nxself, -bendSpace(cedge, dir) - bendSpace(cedge));
                    self = nxself - 5.0;
                    continue;
                }
            }

            // centered labels continue after both sides
            for (int j = 0; j < lolrS.size(); j++) {
                B.p.af cedge = (B.p.af) lolrS.get(j);

                if (B.p.BT.B.equals(dir)) {
                    double complexity = Math.max(edge, self);
                    cedge.a(-bendSpace(cedge, dir) * 0.5, complexity);
                    edge = complexity + cedge.a_4() + 5.0;
                    self = edge;
                    continue;
                }
                if (B.p.BT.s.equals(dir)) {
                    double complexity = Math.min(edge, self);
                    cedge.a(-bendSpace(cedge, dir) * 0.5, complexity - cedge.a_4());
                    edge = complexity - cedge.a_4() - 5.0;
                    self = edge;
                    continue;
                }
                if (B.p.BT.a.equals(dir)) {
                    double complexity = Math.max(edge, self);
                    cedge.a(complexity, -bendSpace(cedge, dir) * 0.5);
                    edge = complexity + cedge.s() + 5.0;
                    self = edge;
                    continue;
                }
                if (B.p.BT.Q.equals(dir)) {
                    double complexity =
                            Math.min(edge, self);
                    cedge.a(complexity - cedge.s(), -bendSpace(cedge, dir) * 0.5);
                    edge = complexity - cedge.s() - 5.0;
                    self = edge;
                    continue;
                }
            }

        }

        // size of the label box
        final double maxMoverR = Math.max(Math.abs(edge), Math.abs(self));
        final double width = (dir.B_4() ? maxMoverR : dIR + dOR);
        final double height = (dir.B_4() ? dIR + dOR : maxMoverR);
        final double newMoverX = width / 2d;
        final double newMoverY = height / 2d;

        // point on the segment the box is attached to
        final B.Q.M anchor = edgeOld.a(offset + angle * (UNIT_LENGTH + (dir.B_4() ? width : height)));

        // offset of the labels' origin inside the box
        final B.Q.M nmp;
        final B.Q.M initialCentre2left;
        final B.Q.M initialL2R;
        // the box position
        final B.Q.M distance;

        if (dir.B_4()) {
            if (B.p.BT.Q.equals(dir)) {

                final double olro = dOR - newMoverY;
                initialCentre2left = new B.Q.M(newMoverX, olro);
                initialL2R =
                        new B.Q.M(-newMoverX, olro);
                nmp = new B.Q.M(-maxMoverR, -dOR);
                distance = anchor.a_6(-newMoverX, -dOR);
            } else {

                final double olro = dIR - newMoverY;
                initialCentre2left = new B.Q.M(-newMoverX, olro);
                initialL2R = new B.Q.M(newMoverX, olro);
                nmp = new B.Q.M(0d, -dIR);
                distance = anchor.a_6(-newMoverX, -dIR);
            }
        } else {
            if (B.p.BT.s.equals(dir)) {
                final double olro = dIR - newMoverX;
                initialCentre2left =
                        new B.Q.M(olro, newMoverY);
                initialL2R =
                        new B.Q.M(olro, -newMoverY);
                nmp = new B.Q.M(-dIR, -maxMoverR);
                distance = anchor.a_6(-dIR, -newMoverY);
            } else {
                final double olro = dOR - newMoverX;
                initialCentre2left = new B.Q.M(olro, -newMoverY);
                initialL2R = new B.Q.M(olro, newMoverY);
                nmp = new B.Q.M(-dOR, 0d);
                distance = anchor.a_6(-dOR, -newMoverY);
            }
        }


        final Bz ldEdge = new Bz(
                nmp, new B.Q.f(width, height), edgeList,
                edgeOld.a(),
                initialCentre2left, initialL2R);

        if (barriers == null) {
            ldEdge.a(distance);
            return ldEdge;
        }

        // move the box to the nearer of the two barrier positions
        edge = distance.B();
        self = distance.a();

        if (!dir.B_4()) {
            double ldProtectionAreaX = distance.B()
                    + (width * 0.5) + initialCentre2left.B();
            double q = v.a(ldProtectionAreaX, true, barriers);
            double k = v.B(ldProtectionAreaX, true, barriers);
            if (Math.abs(k - ldProtectionAreaX) < Math.abs(q - ldProtectionAreaX)) {
                edge += k - ldProtectionAreaX;
            } else {
                edge += q - ldProtectionAreaX;
            }
        } else {
            double ldProtectionAreaY = distance.a()
                    + (height * 0.5) + initialCentre2left.a();
            double q = v.a(ldProtectionAreaY, false, barriers);
            double k = v.B(ldProtectionAreaY, false, barriers);
            if (Math.abs(k - ldProtectionAreaY) < Math.abs(q - ldProtectionAreaY)) {
                self += k - ldProtectionAreaY;
            } else {
                self += q - ldProtectionAreaY;
            }
        }
        ldEdge.a(new B.Q.M(edge, self));
        return ldEdge;
    }

    /**
     * Maps the codes 31, 8 and 16 to 0, 1 and 2. Any other code is returned unchanged.
     */
    private static byte edgeKindOf(final B.p.ai flds) {
        final byte type = flds.s();

        if (type == 31) {
            return 0;
        }
        if (type == 8) {
            return 1;
        }
        if (type == 16) {
            return 2;
        }
        return type;
    }

    /**
     * Returns the label's a_4() for directions where B_4() holds, and its s() otherwise.
     */
    private static double bendSpace(final B.p.af b, final B.p.BT direction) {
        return direction.B_4() ? b.a_4() : b.s();
    }

    /**
     * Returns 0 unless K_3 or p holds. A negative B_4 value is clamped to 0.
     */
    private static double bendSpace(final B.p.af b) {
        final B.p.ai edgeLayout = b.a_6();
        return !edgeLayout.K_3() &&
                !edgeLayout.p() ? 0.0d : Math.max(0.0d, edgeLayout.B_4());
    }

    /**
     * Each label counts as its larger side times √2. For example, 10x4 adds about 14.14.
     */
    private static double totalExtent(final B.p.af[] ep) {
        final boolean CHECK = az.s;

        double es = 0d;
        for (int i = 0; i < ep.length; i++) {
            final B.p.af eap = ep[i];
            es += Math.max(eap.s(), eap.a_4()) * SQRT_TWO;
            if (CHECK) {
                break;
            }
        }
        return es;
    }

    private static double totalExtentOfList(final List list) {
        final boolean CHECK = az.s;
        double es = 0d;
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            final B.p.af eap = (B.p.af) i.next();
            es += Math.max(eap.s(), eap.a_4()) * SQRT_TWO;
            if (CHECK) {
                break;
            }
        }
        return es;
    }

    // splits the labels into three groups: near the start, in the middle, near the end
    private static List[] partitionEdges(final B.p.af[] ep, final double totalExtent, final int pathLength, final boolean shield) {

        final List[] elists = new List[3];
        boolean shorten = false;

        for (int i = 0; i < elists.length; i++) {
            elists[i] = new ArrayList();
        }

        // a path too short for the labels puts all of them in the middle
        if (totalExtent < totalExtent(ep) * Math.max(1.5d, 4 - pathLength)) {
            shorten = true;
        }

        for (int i = 0; i < ep.length; i++) {
            final B.p.af actualEdge = ep[i];
            final B.p.ai edgeLayout = actualEdge.a_6();

            if (shorten) {
                elists[1].add(actualEdge);
                continue;
            }

            // start group
            if ((edgeLayout.B_5() ||
                    edgeLayout.f()) && !shield) {
                elists[0].add(actualEdge);
                continue;
            }
            if ((edgeLayout.P() ||
                    edgeLayout.Q_3()) && shield) {
                elists[0].add(actualEdge);
                continue;
            }

            // end group
            if ((edgeLayout.P() ||
                    edgeLayout.Q_3()) && !shield) {
                elists[2].add(actualEdge);
                continue;
            }
            if ((edgeLayout.B_5() ||
                    edgeLayout.f()) && shield) {
                elists[2].add(actualEdge);
                continue;
            }

            elists[1].add(actualEdge);
        }

        final a3 ecSorter = new a3(shield);
        for (int i = 0; i < elists.length; i++) {
            Collections.sort((List) elists[i], ecSorter);
        }

        return elists;
    }

    /**
     * The union of the footprint's two rectangles, the anchor and all segments is grown by the
     * anchor's width on each horizontal side and its height on each vertical side. For example,
     * (0,0,50,20) with a 10x4 anchor gives (-10,-4,70,28).
     */
    private static B.Q.p computeBounds(final N footprint, final List edgesList, final B.Q.p dataAnchor) {
        final boolean CHECK = az.s;

        // compute bounds from footprint and data anchor
        B.Q.p r = mergeRects(footprint.a_4().a(), footprint.B().a());
        r = mergeRects(r, dataAnchor);

        // compute bounds from edge segments
        for (Iterator i = edgesList.iterator(); i.hasNext(); ) {
            Dr segment = (Dr) i.next();

            r = mergeRects(r, segment.a_4());
            if (CHECK) {
                return r;
            }
        }
        r = new B.Q.p(r.s() - dataAnchor.B(),
                r.D() - dataAnchor.a_4(),
                r.B() + 2.0 * dataAnchor.B(),
                r.a_4() + 2.0 * dataAnchor.a_4());

        return r;
    }

    /**
     * Smallest axis-parallel rectangle covering both. For example, (0,0,2,2) and (5,1,1,4) give
     * (0,0,6,5).
     */
    private static B.Q.p mergeRects(final B.Q.p a, final B.Q.p b) {
        double minX = Math.min(a.s(), b.s());
        double maxX = Math.max(a.s() + a.B(), b.s() + b.B());
        double minY = Math.min(a.D(), b.D());
        double maxY = Math.max(a.D() + a.a_4(), b.D() + b.a_4());
        return new B.Q.p(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * A null path gives an empty list. A path with fewer than two segments also gives an empty
     * list, since junctions need an adjacent pair.
     */
    private static List collectSegments(final n segmentList) {

        // build a list of segments from the path
        final B.B.O result = new B.B.O();

        if (segmentList == null) {
            return result;
        }

        final ArrayList segments = segmentList.a();
        B.p.BT lastDir = null;
        Bh lastPos = null;
        // The walk runs backwards and re-reads the position after each merge, so runs of three or
        // more same-direction segments collapse step by step.
        for (int i = segments.size() - 1; i >= 0; i--) {
            L segment = (L) segments.get(i);
            B.p.BT curDir = segment.a_6();
            Bh curPos = segment.a_5();

            if (curDir != null && curDir.equals(lastDir) &&
                    curPos.s(lastPos)) {
                // align positions of consecutive segments with the same direction
                segment.a(Bh.B(lastPos, curPos));
            }

            lastDir = curDir;
            lastPos = segment.a_5();
        }

        for (int i = 0; i < segments.size(); i++) {
            L current = (L) segments.get(i);
            if (current.a_5() != null && i < segments.size() - 1) {
                L next = (L) segments.get(i + 1);
                addJunction(current, next, result);
            }
        }

        return result;
    }

    /**
     * Adds up to three segments: the current one, a connector when the direction reverses or stays
     * the same with positions where s is false, and the next one unless sndz holds.
     */
    private static void addJunction(final L a, final L b, final B.B.O result) {

        final Bh curPos = a.a_5();
        final Bh curNext = b.a_5();
        final B.p.BT curDir = a.a_6();
        final B.p.BT nextDir = b.a_6();

        // The previous result segment is extended only if it runs in curDir.
        Dr lastSegment = (!result.isEmpty()) ? (Dr) result.Q() : null;
        if (lastSegment != null && lastSegment.a() != curDir) {
            lastSegment = null;
        }

        final boolean laneChange = curNext.a() != curPos.a();
        final boolean dcc = curDir.D() == nextDir;
        final boolean sndz = curDir == nextDir && curPos.s(curNext);
        final boolean expansionUnderway = curDir == nextDir && !curPos.s(curNext);

        final Ds sideDir = Ds.a(curDir.B());
        final aF sourceSegmentLayout = a.a().a(sideDir).a_5();
        aF dockingPos = curPos.a_5();

        final aF targetDockingPos = laneChange ?
                aF.a_6(curNext.a_5(), curPos.s()) : sourceSegmentLayout;
        final double expansionFactor = laneChange ?
                targetDockingPos.s() - curNext.B() / 2d :
                sndz ? targetDockingPos.s() : targetDockingPos.s() / 2d;

        B.Q.p segmentListEntry =
                curDir.a_4() ? aF.a_7(dockingPos, targetDockingPos) : aF.a_7(targetDockingPos, dockingPos);

        // extend the previous segment if it runs in the same direction
        if (lastSegment != null) {
            lastSegment.a(segmentListEntry, expansionFactor);
        } else {
            result.add(new Dr(curDir, segmentListEntry, expansionFactor));
        }

        // connecting segment between the two positions
        if (dcc || expansionUnderway) {
            dockingPos = sourceSegmentLayout;
            final aF middlePort = aF.a(curPos.a_5(), curNext.a_5());
            final double l = Math.abs(curPos.a_5().a() - curNext.a_5().a());
            final B.p.BT dir = BE.a(curPos, curNext, curDir);

            segmentListEntry =
                    dir.a_4() ? aF.a_7(dockingPos, middlePort) : aF.a_7(middlePort, dockingPos);

            result.add(new Dr(dir, segmentListEntry, l));
        }

        if (!sndz) {
            final aF freeRightEndPos = aF.a_6(dockingPos, curNext.s());
            final double expansionFactor1 = freeRightEndPos.s() - (dockingPos.s() / 2d);
            final aF dockingPos1 = curNext.a_5();

            segmentListEntry =
                    nextDir.a_4() ? aF.a_7(dockingPos1, freeRightEndPos) : aF.a_7(freeRightEndPos, dockingPos1);

            result.add(new Dr(nextDir, segmentListEntry, expansionFactor1));
        }
    }

    private static B.B.U createRectNode(final B.p.aq g, final DS fec, final B.Q.p rc) {
        return createNode(g, fec, rc.s(), rc.D(), rc.B(), rc.a_4());
    }

    /**
     * The size is set before the position.
     */
    private static B.B.U createNode(final B.p.aq g, final DS fec, final double x, final double y, final double width, final double height) {
        final B.B.U n = fec.a(B.Q.M.D);
        g.D(n, width, height);
        g.B(n, x, y);
        return n;
    }

    static B.Q.p a(final B.Q.p a, final B.Q.p b) {
        return mergeRects(a, b);
    }
}
