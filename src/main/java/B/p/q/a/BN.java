/*
 * Places edge labels on routed edges by building label boxes, moving them clear of obstacles, and
 * splicing each box into its edge's footprint chain as an obstacle with fixed ports. insertBoxes
 * drives the work. It finds a path for each footprint and turns it into PathSegments through
 * collectSegments and addJunction. partitionEdges splits the labels into start, middle and end
 * groups, and createSegmentList builds one box per group. Temporary obstacle nodes and one node
 * per box are added to the graph, LabelBoxLayouter positions the box nodes, and then every
 * temporary node is removed again. The label handler begun in insertBoxes is ended by applyLabels,
 * so both use the same handler.
 */
package B.p.q.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Holds static helpers only; the private constructor below keeps it from being instantiated.
 */
class BN {

    /**
     * Side of the square obstacle made for each occupied point, the margin added around every box
     * obstacle, and the gap used when shifting an anchor along a segment.
     */
    private static final double UNIT_LENGTH = 1.0d;

    /**
     * Multiplying the longer side of a label by this gives the diagonal of a square with that
     * side, which is at least the label's own diagonal.
     */
    private static final double SQRT_TWO = Math.sqrt(2d);

    private BN() {
    }

    /**
     * Builds one label box per non-empty label group of every edge that edgeContext.isRouted accepts
     * and registers temporary obstacle nodes. It then lays the boxes out with LabelBoxLayouter,
     * removes all temporary nodes, and inserts each box into its footprint sequence. The obstacles
     * must exist before doLayout and be removed only after it has run.
     */
    static void insertBoxes(final RoutingContext context, final B.p.LabelHandler labelHandler) {

        final boolean CHECK = az.s;

        final B.p.LayoutGraph g = context.graph();
        final RouterSettings settings = context.settings();
        final PathSearchOwner searchOwner = settings.pathSearchOwner();
        final ObstacleManager obstacleManager = settings.obstacleManager();
        final ObstacleRegistry registry = ((ObstacleRegistry) obstacleManager.registry());
        final EdgeContext edgeContext = context.edgeContext();

        // Holds an EdgeLabel array per edge; a null or empty array means no box is built for that
        // edge.
        final B.B.DataProvider labelsByEdge = g.getProvider(B.p.LabelKeys.EDGE_LABELS_KEY);
        // Collects every LabelBox in creation order; the splicing loop at the end reads it from
        // last to first.
        final B.B.ObjectList boxes = new B.B.ObjectList();
        // One request serves all edges; setEdge and setFootprint change it in place before each
        // find call.
        final SearchRequest request = new SearchRequest(searchOwner, searchOwner.searchData);

        // begin must run before createSegmentList calls labelHandler.setDirection on the labels.
        labelHandler.begin(g);
        for (final B.B.EdgeCursor edgeCursor = g.getEdgeCursor(); edgeCursor.ok(); edgeCursor.next()) {
            final B.B.GraphEdge edge = edgeCursor.edge();

            if (edgeContext.isRouted(edge)) {
                B.p.EdgeLabel[] labels = (B.p.EdgeLabel[]) labelsByEdge.get(edge);
                if (labels != null && labels.length != 0) {
                    request.setEdge(edge);
                    final FootprintChain chain = edgeContext.chain(edge, obstacleManager);

                    // collect the path segments of every footprint
                    final int fpcount = chain.footprints().size();
                    final List[] footprintSegments = new List[fpcount];
                    final double[] extents = new double[fpcount];
                    final boolean reversed = edgeContext.isReversed(edge);
                    double totalExtent = 0d;
                    int pathLength = 0;
                    // Null for the first footprint; afterwards it holds the reversed direction of
                    // the previous path's last piece, which is handed to the next find call.
                    B.p.Direction lastDir = null;
                    for (int i = 0; i < fpcount; i++) {
                        final Footprint footprint = (Footprint) chain.footprints().get(i);
                        final Path shortestPath;
                        // A fixed path is taken as is and no search is run for that footprint.
                        if (footprint.fixedPath() != null) {
                            shortestPath = footprint.fixedPath();
                        } else {
                            request.setFootprint(footprint);
                            shortestPath = searchOwner.pathSearch().find(request, lastDir);
                        }

                        // The last piece's direction, reversed, points back into the path; the
                        // next footprint's search receives it.
                        lastDir = shortestPath.piece(shortestPath.size() - 1).direction().reverse();

                        List segments = collectSegments(shortestPath);
                        footprintSegments[i] = segments;

                        // The first footprint counts all of its segments and each later footprint
                        // counts one fewer. For footprints with 3, 2 and 4 segments, pathLength is
                        // 3 + 1 + 3 = 7.
                        if (i == 0) {
                            pathLength += segments.size();
                            if (CHECK) {
                                pathLength += segments.size() - 1;
                            }
                        } else {
                            pathLength += segments.size() - 1;
                        }

                        // A footprint's extent is the sum of its segment extents, and totalExtent
                        // sums these over the chain; the middle group uses both to find the
                        // halfway point.
                        double extent = 0d;
                        for (int j = 0; j < segments.size(); j++) {
                            extent += ((PathSegment) segments.get(j)).extent();
                        }
                        extents[i] = extent;
                        totalExtent += extent;
                    }

                    // Returns three lists: index 0 is the start group, 1 the middle and 2 the end,
                    // already adjusted for a reversed edge.
                    final List[] edgesLists = partitionEdges(labels, totalExtent, pathLength, reversed);

                    // build a label box for every non-empty group
                    for (int i = 0; i < edgesLists.length; i++) {
                        // A group without labels gets no box, so an edge has between zero and
                        // three boxes.
                        if (edgesLists[i].isEmpty()) {
                            continue;
                        }
                        // index of the footprint to align with
                        int targetId;
                        // position along the chosen segment
                        double offset;
                        // the segment the label box is attached to
                        PathSegment segment;
                        // factor applied to the box extent when shifting along the segment
                        double shiftFactor;

                        // Start group. Offset 0 with shiftFactor 0.5 moves the anchor to 0.5 * (1
                        // + boxLength), and the box is centred on the anchor, so it spans 0.5 to
                        // 0.5 + boxLength. For a box 20 long, the anchor is at 10.5 and the box
                        // covers 0.5 to 20.5 from the segment start.
                        if (i == 0) {
                            targetId = countFreeSlotsBefore(chain, edgesLists[i]);
                            segment = (PathSegment) footprintSegments[targetId].get(0);
                            offset = 0;
                            shiftFactor = 0.5d;
                        } else if (i != 2) {
                            // Middle group: finds the footprint holding the halfway point. With
                            // extents 10, 30, 20 the target is 30. Footprint 0 fails (10 < 30), so
                            // the target becomes 20 and footprint 1 matches (30 >= 20).
                            double target = totalExtent / 2d;
                            for (targetId = 0; targetId < fpcount; target -= extents[targetId], targetId++) {
                                if (extents[targetId] >= target) {
                                    break;
                                }
                            }
                            List segments = footprintSegments[targetId];
                            // Falls back to the last segment if no segment's extent reaches the
                            // remaining target. The same subtraction walk then runs over the
                            // segments, so offset ends as the distance into the chosen segment.
                            segment = (PathSegment) segments.get(footprintSegments[targetId].size() - 1);
                            for (int index = 0; index < segments.size(); index++) {
                                PathSegment e = (PathSegment) segments.get(index);
                                if (e.extent() >= target) {
                                    segment = e;
                                    break;
                                }
                                // remaining extent
                                target -= e.extent();
                            }
                            offset = target;
                            // With shiftFactor 0 the box is centred on the halfway point itself.
                            shiftFactor = 0d;
                        } else {
                            // End group. Offset equals the segment extent and shiftFactor is -0.5,
                            // so the box ends half a unit before the segment end. For extent 50
                            // and a box 20 long, the anchor is at 50 - 10.5 = 39.5 and the box
                            // covers 29.5 to 49.5.
                            targetId = lastFreeSlotIndex(chain, edgesLists[i]);
                            segment = (PathSegment) footprintSegments[targetId].get(footprintSegments[targetId].size() - 1);
                            offset = segment.extent();
                            shiftFactor = -0.5d;
                        }

                        final Footprint targetFootprint = (Footprint) chain.footprints().get(targetId);
                        final LabelBox box = createSegmentList(g, edgesLists[i], segment, labelHandler, offset, shiftFactor, settings.barriers(), reversed);
                        // The footprint and the chain are kept on the box, because the splicing
                        // loop splits this chain after this footprint and the layout step reads
                        // the chain's end rectangles.
                        box.footprint = targetFootprint;
                        box.chain = chain;
                        // The allowed area covers the target footprint, its segments and the box,
                        // grown by the box size; see computeBounds.
                        box.area = computeBounds(targetFootprint, footprintSegments[targetId], new B.Q.Rect(box.location(), box.size()));
                        boxes.add(box);
                    }
                }
            }
        }

        // collect obstacle nodes
        final B.N.EdgeHider edgeHider = new B.N.EdgeHider(g);
        final B.B.NodeList obstNodes = new B.B.NodeList();
        // Taken before any obstacle node is added, so the node loop below visits only the graph's
        // own nodes.
        final B.B.GraphNode[] nodes = g.getNodeArray();
        // Ensures the segments of an edge become obstacles only once, even when both of its end
        // nodes are border-only.
        final HashSet blockedEdges = new HashSet();

        for (final B.B.EdgeCursor edgeCursor = g.getEdgeCursor(); edgeCursor.ok(); edgeCursor.next()) {
            final B.B.GraphEdge edge = edgeCursor.edge();
            if (edgeContext.isRouted(edge)) {
                edgeHider.hide(edge);
                final List occupiedPoints = edgeContext.chain(edge).occupiedPoints();
                if (occupiedPoints != null && !occupiedPoints.isEmpty()) {
                    final Iterator pointIterator = occupiedPoints.iterator();
                    while (pointIterator.hasNext()) {
                        final B.Q.Point point = (B.Q.Point) pointIterator.next();
                        // Each occupied point becomes a 1x1 node centred on it; point (10,20)
                        // gives a node at (9.5,19.5).
                        obstNodes.add(createNode(g, edgeContext, point.getX() - 0.5d, point.getY() - 0.5d, UNIT_LENGTH, UNIT_LENGTH));
                    }
                }
            } else if (settings.edgeLabelsAreObstacles() ||
                    (settings.otherEdgeLabelsAreObstacles())) {
                final B.p.EdgeLabelLayout[] placedLabels = g.getEdgeLabelLayouts(edge);
                if (placedLabels != null) {
                    final B.p.EdgeLayout edgePath = g.getEdgeLayout(edge);
                    final B.p.NodeLayout sourceLayout = g.getNodeLayout(edge.source());
                    final B.p.NodeLayout targetLayout = g.getNodeLayout(edge.target());
                    for (int i = 0; i < placedLabels.length; i++) {
                        // The label bounds are computed with a distance of 0.0, so the obstacle
                        // matches the label rectangle exactly.
                        final B.Q.Rect labelBounds = EdgeLabels.bounds(placedLabels[i], edgePath, sourceLayout, targetLayout, 0.0d);
                        final B.B.GraphNode labelNode = edgeContext.createNode(B.Q.Point.ORIGIN);
                        obstNodes.add(labelNode);
                        g.setSize(labelNode, labelBounds);
                        g.setLocation(labelNode, labelBounds.getLocation());
                    }
                }
            }
        }

        final B.B.DataProvider borderOnly =
                g.getProvider(B.p.t.ObstacleKeys.BORDER_ONLY_KEY);
        final B.B.DataProvider excludedLabels =
                g.getProvider(B.p.LabelKeys.IGNORED_NODE_LABELS_KEY);
        final B.B.DataProvider nodeInsets =
                g.getProvider(B.p.NodeInsets.KEY);

        for (int i = 0; i < nodes.length; i++) {
            final B.B.GraphNode node = nodes[i];
            final B.p.NodeLayout nodeLayout = g.getNodeLayout(node);

            // The node box is grown by ins.left on the left, ins.right on the right, ins.top on top
            // and ins.bottom at the bottom. For example, (10,20) size 30x40 with 2, 3, 4, 5 gives (8,17)
            // size 36x48.
            if (nodeInsets != null && (borderOnly == null || !borderOnly.getBool(node))) {
                final B.p.NodeInsets ins = (B.p.NodeInsets) nodeInsets.get(node);
                // ZERO insets would only duplicate the node box, so no obstacle is added for them.
                if (ins != null &&
                        !B.p.NodeInsets.ZERO.equals(ins)) {
                    obstNodes.add(createNode(g, edgeContext, nodeLayout.getX() - ins.left, nodeLayout.getY() - ins.top, nodeLayout.getWidth() + ins.left + ins.right, nodeLayout.getHeight() + ins.top + ins.bottom));
                }
            }

            if (settings.nodeLabelsAreObstacles()) {
                final B.p.NodeLabelLayout[] nodeLabels = g.getNodeLabelLayouts(node);
                if (nodeLabels != null) {
                    for (int k = 0; k < nodeLabels.length; k++) {
                        final B.p.NodeLabelLayout nodeLabel = nodeLabels[k];
                        // Labels flagged in the ignored-labels provider never become obstacles;
                        // without that provider every label does.
                        if (excludedLabels == null || !excludedLabels.getBool(nodeLabel)) {
                            obstNodes.add(createRectNode(g, edgeContext, NodeLabels.bounds(nodeLabel, nodeLayout)));
                        }
                    }
                }
            }

            // A border-only node gets four strips, 2 units thick, centred on its sides. A node at
            // (0,0) of size 100x50 gives (0,-1) 100x2, (99,0) 2x50, (0,49) 100x2 and (-1,0) 2x50.
            // Each segment of every incident edge also becomes an obstacle rectangle.
            if (borderOnly != null && borderOnly.getBool(node)) {
                obstNodes.add(createNode(g, edgeContext, nodeLayout.getX(), nodeLayout.getY() - 1d, nodeLayout.getWidth(), 2d));
                obstNodes.add(createNode(g, edgeContext, nodeLayout.getX() + nodeLayout.getWidth() - 1d, nodeLayout.getY(), 2d, nodeLayout.getHeight()));
                obstNodes.add(createNode(g, edgeContext, nodeLayout.getX(), nodeLayout.getY() + nodeLayout.getHeight() - 1d, nodeLayout.getWidth(), 2d));
                obstNodes.add(createNode(g, edgeContext, nodeLayout.getX() - 1d, nodeLayout.getY(), 2d, nodeLayout.getHeight()));

                for (final B.B.EdgeCursor edgeCursor = node.getEdgeCursor(); edgeCursor.ok(); edgeCursor.next()) {
                    final B.B.GraphEdge edge = edgeCursor.edge();
                    if (blockedEdges.add(edge)) { // no duplicates, please
                        for (final B.Q.SegmentCursor segmentCursor = g.getEdgeLayout(edge).segments(); segmentCursor.ok(); segmentCursor.next()) {
                            obstNodes.add(createRectNode(g, edgeContext, segmentCursor.segment().getBounds()));
                        }
                    }
                }
            }

        }

        // create a temporary node for every label box
        final B.B.DataMap boxByNode = B.N.MapFactory.createMap();
        final B.B.DataMap fixedRectsByNode = B.N.MapFactory.createMap();
        final HashMap nodeByBox = new HashMap();
        // The cursor is advanced at the end of the body rather than in the loop header.
        for (final B.base.Cursor boxCursor = boxes.cursor(); boxCursor.ok(); ) {
            final LabelBox box = (LabelBox) boxCursor.current();

            final B.B.GraphNode boxNode = edgeContext.createNode(B.Q.Point.ORIGIN);
            g.setSize(boxNode, box.size());
            g.setLocation(boxNode, box.location());
            nodeByBox.put(box, boxNode);

            boxByNode.set(boxNode, box);

            // rectangles of the first and the last footprint
            final B.B.ObjectList fixedRects = new B.B.ObjectList();
            // The start rectangle of the first footprint and the end rectangle of the last
            // footprint are handed to the layouter as fixed rectangles for this box.
            final B.Q.Rect sourceRect = box.chain.first().start().bounds();
            final B.Q.Rect targetRect = box.chain.last().end().bounds();
            // Each of the two rectangles is added only if it does not contain the other.
            if (!sourceRect.contains(targetRect)) {
                fixedRects.add(sourceRect);
            }
            if (!targetRect.contains(sourceRect)) {
                fixedRects.add(targetRect);
            }
            fixedRectsByNode.set(boxNode, fixedRects);
            boxCursor.next();
        }

        // Built from the fixed rectangles, the barriers and the box map.
        final B.p.d.LayoutStage layouter = new LabelBoxLayouter(fixedRectsByNode, settings.barriers(), boxByNode);
        // The existing provider under ALLOWED_AREA_KEY is kept so it can be put back once this layout has run.
        final B.B.DataProvider previousAreas = g.getProvider(B.p.d.LayoutStage.ALLOWED_AREA_KEY);
        // The area provider stays installed only for the doLayout call below.
        g.addDataProvider(B.p.d.LayoutStage.ALLOWED_AREA_KEY, new LabelBoxAreas(boxByNode));

        // lay out the temporary nodes
        layouter.setMode((byte) 0);
        layouter.setOrder((byte) 3);
        layouter.setSpacing(settings.boxSpacing());
        layouter.setRounds(3);
        // Moves the box nodes; the obstacle nodes and the graph's own nodes are present during
        // this call, and the routed edges are hidden.
        layouter.doLayout(g);

        // restore the previous data provider
        if (previousAreas != null) {
            g.addDataProvider(B.p.d.LayoutStage.ALLOWED_AREA_KEY, previousAreas);
        } else {
            g.removeDataProvider(B.p.d.LayoutStage.ALLOWED_AREA_KEY);
        }

        // The routed edges are shown again before any box is spliced into their chains.
        edgeHider.unhideAll();

        // remove the temporary obstacle nodes again
        for (final B.B.NodeCursor nodeCursor = obstNodes.cursor(); nodeCursor.ok(); nodeCursor.next()) {
            // Only obstacle nodes are removed here; box nodes stay until the splicing loop has
            // read their positions.
            g.removeNodeAndLayout(nodeCursor.node());
        }

        final String LABEL_CROSSING_COST_FACTOR_KEY =
                "y.layout.router.polyline.EdgeRouter.LABEL_CROSSING_COST_FACTOR_DPKEY";

        // May be null; EdgeLabels.crossingCost receives it as is.
        final B.B.DataProvider costMap = g.getProvider(LABEL_CROSSING_COST_FACTOR_KEY);
        final double spacing = obstacleManager.spacing();

        // Walks the boxes from last to first, so on each chain the box created last is spliced in
        // first.
        final B.base.Cursor boxCursor = boxes.cursor();
        boxCursor.toLast();
        for (; boxCursor.ok(); ) {
            final LabelBox box = (LabelBox) boxCursor.current();

            final B.B.GraphNode boxNode = (B.B.GraphNode) nodeByBox.get(box);
            // The position chosen by the layout is copied back before the node is removed.
            box.setLocation(g.getLocation(boxNode));
            g.removeNodeAndLayout(boxNode);

            final CrossingCost cost = EdgeLabels.crossingCost(box, costMap);
            // enlarge the label box by one unit on each side
            final B.Q.Rect boxBounds = new B.Q.Rect(box.location(), box.size());
            // A box at (10,20) of size 30x8 becomes an obstacle at (9,19) of size 32x10.
            final B.Q.Rect grownBounds =
                    new B.Q.Rect(
                            boxBounds.getX() - UNIT_LENGTH, boxBounds.getY() - UNIT_LENGTH,
                            boxBounds.getWidth() + 2d * UNIT_LENGTH, boxBounds.getHeight() + 2d * UNIT_LENGTH);
            final Obstacle obstacle = obstacleManager.createObstacle(grownBounds, cost);
            // Registered with the obstacle manager's spacing, so later path searches route around
            // the box.
            registry.add(obstacle, spacing);

            // insert the box after the footprint
            final Footprint firstPart = box.footprint;
            // split inserts the obstacle after firstPart and returns the footprint that follows
            // it. firstPart now ends at the box entry and secondPart starts at its exit.
            final Footprint secondPart = box.chain.split(firstPart, obstacle);

            // port candidates for both parts
            firstPart.setEndPorts(createPortList(box, true));
            secondPart.setStartPorts(createPortList(box, false));

            // Both legs touching the box get length zero, so the path meets the box directly at
            // its ports.
            secondPart.legSettings().setStartLength(0.0d);
            firstPart.legSettings().setEndLength(0.0d);

            boxCursor.prev();
        }
    }

    /**
     * Counts occupied points whose unit square lies closer to the chain's start rectangle than the
     * group's total extent plus 10; insertBoxes uses the count as the footprint index. With no
     * occupied points the result is 0, the first footprint. Two close points give index 2.
     */
    private static int countFreeSlotsBefore(final FootprintChain chain, final List labels) {

        int count = 0;
        List occupiedPoints = chain.occupiedPoints();
        if (occupiedPoints == null || occupiedPoints.isEmpty()) {
            return count;
        }

        B.Q.Rect firstRect = chain.first().start().bounds();
        for (Iterator pointIterator = occupiedPoints.iterator(); pointIterator.hasNext(); ) {
            B.Q.Point point = (B.Q.Point) pointIterator.next();
            double distance = firstRect.distance(new B.Q.Rect(point.getX(), point.getY(), UNIT_LENGTH, UNIT_LENGTH));
            // The threshold depends only on labels, so it has the same value on every pass.
            double threshold = totalExtentOfList(labels) + 10d;
            if (distance < threshold) {
                count++;
            }
        }
        return count;
    }

    // index of the last footprint, lowered for every occupied footprint close to the end
    private static int lastFreeSlotIndex(final FootprintChain chain, final List labels) {

        // Starts at the last footprint index. For 4 footprints and one occupied point within the
        // threshold of the end rectangle, the result is 3 - 1 = 2.
        int count = chain.footprints().size() - 1;
        final List occupiedPoints = chain.occupiedPoints();
        if (occupiedPoints == null || occupiedPoints.isEmpty()) {
            return count;
        }

        final B.Q.Rect lastRect = chain.last().end().bounds();

        // Walks from the end of the list; the order does not change the count.
        for (int index = occupiedPoints.size() - 1; index >= 0; index--) {
            B.Q.Point point = (B.Q.Point) occupiedPoints.get(index);
            double distance = lastRect.distance(new B.Q.Rect(point.getX(), point.getY(), UNIT_LENGTH, UNIT_LENGTH));
            double threshold = totalExtentOfList(labels) + 10d;
            if (distance < threshold) {
                count--;
            }
        }
        return count;
    }

    /**
     * The direction is reversed for the first part. Each direction maps to one code, giving a
     * single candidate at box.entry() for the first part or box.exit() for the second.
     */
    private static List createPortList(final LabelBox box, final boolean first) {

        final boolean CHECK = az.s;

        // The first part ends at the box, so its port takes the reversed box direction; the second
        // part leaves in the box direction.
        B.p.Direction dir = box.direction();
        if (first) {
            dir = dir.reverse();
        }

        // Each direction gets a fixed code for PortCandidate.create. LEFT and any other value fall
        // to the final branch.
        int desired;
        if (dir == B.p.Direction.UP) {
            desired = 1;
        } else if (dir == B.p.Direction.RIGHT) {
            desired = 4;
        } else if (dir == B.p.Direction.DOWN) {
            desired = 2;
            if (CHECK) {
                desired = 8;
            }
        } else {
            desired = 8;
        }

        final List ports = new ArrayList(1);
        // entry and exit are the box-relative port offsets computed in createSegmentList.
        final B.Q.Point offset = first ? box.entry() : box.exit();
        ports.add(B.p.PortCandidate.create(offset.getX(), offset.getY(), desired));
        return ports;
    }

    // hands every label of the handled edges to the label handler and ends it
    static void applyLabels(final RoutingContext context, final B.p.LabelHandler labelHandler) {

        final boolean CHECK = az.s;

        final B.p.LayoutGraph g = context.graph();
        final B.B.DataProvider labelsByEdge = g.getProvider(B.p.LabelKeys.EDGE_LABELS_KEY);
        final EdgeContext edgeContext = context.edgeContext();

        // The cursor is advanced at the bottom of the body.
        for (final B.B.EdgeCursor edgeCursor = g.getEdgeCursor(); edgeCursor.ok(); ) {
            final B.B.GraphEdge edge = edgeCursor.edge();

            if (CHECK) {
                return;
            }

            if (edgeContext.isRouted(edge)) {
                final B.p.EdgeLabel[] labels = (B.p.EdgeLabel[]) labelsByEdge.get(edge);
                // Every label of a routed edge is applied, whether or not a box was built for it;
                // a null array is skipped.
                if (labels != null) {
                    for (int i = 0; i < labels.length; i++) {
                        labelHandler.apply(g, labels[i]);
                    }
                }
            }
            edgeCursor.next();
        }
        // end runs once, after all edges, and closes the begin from insertBoxes.
        labelHandler.end(g);
    }

    /**
     * Gives each label of one group a direction and an offset around segment, then sizes the box
     * from the placed labels. It also derives the origin, entry and exit offsets, places the box
     * on the segment, and moves it to the nearer barrier when barriers exist.
     */
    private static LabelBox createSegmentList(
            final B.p.LayoutGraph g,
            final List labels,
            final PathSegment segment,
            final B.p.LabelHandler labelHandler,
            double offset, final double shiftFactor, final Barriers barriers, final boolean reversed)
    {
        final boolean CHECK = az.s;

        // All placement below follows the segment's own direction; reversed changes only the
        // direction given to the labels and which side counts as left.
        final B.p.Direction dir = segment.direction();

        final List oneSideLabels = new ArrayList(10);
        final List otherSideLabels = new ArrayList(10);
        final List centredLabels = new ArrayList(10);
        double oneSideDepth = 0d;
        double otherSideDepth = 0d;
        double centredDepth = 0d;

        // assign the direction to every label and measure the space it needs
        for (final Iterator i = labels.iterator(); i.hasNext(); ) {
            final B.p.EdgeLabel f = (B.p.EdgeLabel) i.next();
            if (CHECK) {
                break;
            }

            labelHandler.setDirection(g, f, reversed ? dir.reverse() : dir);

            final B.p.LabelPlacement placement = f.getPlacement();

            // A label's depth is its size across the segment plus its placement distance; each
            // side keeps the largest depth found.
            final double depth = bendSpace(f, dir) + bendSpace(f);
            if (placement.isOnEdge()) {
                centredDepth = Math.max(centredDepth, depth);
                continue;
            }
            // XOR with reversed swaps which side a label counts towards.
            if (placement.isLeftOfEdge() ^ reversed) {
                oneSideDepth = Math.max(oneSideDepth, depth);
                continue;
            }
            otherSideDepth = Math.max(otherSideDepth, depth);
        }

        // Centered labels straddle the segment, so each side must hold at least half of the widest
        // one. For example, oneSideDepth 3 and centredDepth 10 raise oneSideDepth to 5.
        if (centredDepth > oneSideDepth * 2d) {
            oneSideDepth = centredDepth / 2d;
        }
        if (centredDepth > otherSideDepth * 2d) {
            otherSideDepth = centredDepth / 2d;
        }

        // The second array is the first read backwards, so a reversed edge places the label kinds
        // from edgeKindOf in the opposite order. A label whose kind is in neither array is
        // measured but gets no offset here.
        final byte[] order;
        if (reversed) {
            order = new byte[]{2, 0, 4, 1};
        } else {
            order = new byte[]{1, 4, 0, 2};
        }

        // edge and self are running offsets for the two sides of the segment, with 5 units between
        // labels. For dir DOWN, labels of height 8 and 6 land at 0 and 13, and edge ends at 27.
        double edge = 0d;
        double self = 0d;

        // place the labels kind by kind in the given order
        for (int i = 0; i < order.length; i++) {

            byte desired = order[i];
            oneSideLabels.clear();
            otherSideLabels.clear();
            centredLabels.clear();

            // sort the labels of this kind into the three lists
            for (int j = 0; j < labels.size(); j++) {
                B.p.EdgeLabel label = (B.p.EdgeLabel) labels.get(j);
                final B.p.LabelPlacement placement = label.getPlacement();
                final byte type = edgeKindOf(placement);

                if (type != desired) {
                    continue;
                }

                if (placement.isOnEdge()) {
                    centredLabels.add(label);
                    continue;
                }

                if (placement.isLeftOfEdge() ^ reversed) {
                    oneSideLabels.add(label);
                    continue;
                }

                otherSideLabels.add(label);
            }

            // DOWN and RIGHT stack labels forward from 0; UP and LEFT stack them backward. For UP
            // with heights 8 and 6, the first label sits at -8 and edge becomes -13, and the
            // second sits at -19 and edge becomes -24.
            for (int j = 0; j < oneSideLabels.size(); j++) {
                B.p.EdgeLabel label = (B.p.EdgeLabel) oneSideLabels.get(j);

                if (B.p.Direction.DOWN.equals(dir)) {

                    label.setOffset(bendSpace(label), edge);
                    edge += label.getHeight() + 5.0;
                    continue;
                }
                if (B.p.Direction.UP.equals(dir)) {

                    double next = edge - label.getHeight();
                    label.setOffset(-bendSpace(label, dir) - bendSpace(label), next);
                    edge = next - 5.0;
                    continue;
                }
                if (B.p.Direction.RIGHT.equals(dir)) {
                    label.setOffset(edge, -bendSpace(label, dir) - bendSpace(label));
                    edge += label.getWidth() + 5.0;
                    continue;
                }
                if (B.p.Direction.LEFT.equals(dir)) {
                    double next = edge - label.getWidth();
                    label.setOffset(next, bendSpace(label));
                    edge = next - 5.0;
                    continue;
                }
            }

            // The other side mirrors the offsets across the segment and keeps its own running
            // position in self.
            for (int j = 0; j < otherSideLabels.size(); j++) {
                B.p.EdgeLabel label = (B.p.EdgeLabel) otherSideLabels.get(j);

                if (B.p.Direction.DOWN.equals(dir)) {
                    label.setOffset(-bendSpace(label, dir) - bendSpace(label), self);
                    self += label.getHeight() + 5.0;
                    continue;
                }
                if (B.p.Direction.UP.equals(dir)) {
                    double next = self - label.getHeight();
                    label.setOffset(bendSpace(label), next);
                    self = next - 5.0;
                    continue;
                }
                if (B.p.Direction.RIGHT.equals(dir)) {
                    label.setOffset(self, bendSpace(label));
                    self += label.getWidth() + 5.0;
                    continue;
                }
                if (B.p.Direction.LEFT.equals(dir)) {
                    double next =
                            self - label.getWidth();
                    label.setOffset(next, -bendSpace(label, dir) - bendSpace(label));
                    self = next - 5.0;
                    continue;
                }
            }

            // centered labels continue after both sides
            for (int j = 0; j < centredLabels.size(); j++) {
                B.p.EdgeLabel label = (B.p.EdgeLabel) centredLabels.get(j);

                if (B.p.Direction.DOWN.equals(dir)) {
                    // A centred label starts after whichever side reached further, and both sides
                    // then continue from its end. For DOWN with edge 27, self 11 and height 4, the
                    // label sits at 27 and both become 36.
                    double centredOffset = Math.max(edge, self);
                    label.setOffset(-bendSpace(label, dir) * 0.5, centredOffset);
                    edge = centredOffset + label.getHeight() + 5.0;
                    self = edge;
                    continue;
                }
                if (B.p.Direction.UP.equals(dir)) {
                    double centredOffset = Math.min(edge, self);
                    label.setOffset(-bendSpace(label, dir) * 0.5, centredOffset - label.getHeight());
                    edge = centredOffset - label.getHeight() - 5.0;
                    self = edge;
                    continue;
                }
                if (B.p.Direction.RIGHT.equals(dir)) {
                    double centredOffset = Math.max(edge, self);
                    label.setOffset(centredOffset, -bendSpace(label, dir) * 0.5);
                    edge = centredOffset + label.getWidth() + 5.0;
                    self = edge;
                    continue;
                }
                if (B.p.Direction.LEFT.equals(dir)) {
                    double centredOffset =
                            Math.min(edge, self);
                    label.setOffset(centredOffset - label.getWidth(), -bendSpace(label, dir) * 0.5);
                    edge = centredOffset - label.getWidth() - 5.0;
                    self = edge;
                    continue;
                }
            }

        }

        // size of the label box
        final double length = Math.max(Math.abs(edge), Math.abs(self));
        final double width = (dir.isHorizontal() ? length : oneSideDepth + otherSideDepth);
        final double height = (dir.isHorizontal() ? oneSideDepth + otherSideDepth : length);
        final double halfWidth = width / 2d;
        final double halfHeight = height / 2d;

        // point on the segment the box is attached to
        final B.Q.Point anchor = segment.pointAt(offset + shiftFactor * (UNIT_LENGTH + (dir.isHorizontal() ? width : height)));

        // offset of the labels' origin inside the box
        final B.Q.Point origin;
        final B.Q.Point entry;
        final B.Q.Point exit;
        // the box position
        final B.Q.Point location;

        // entry and exit are offsets from the box centre, so portOffset is where the segment line
        // lies across the box. For RIGHT with oneSideDepth 10 and otherSideDepth 4, the height is
        // 14 and the ports lie 10 - 7 = 3 below the centre. The location is moved up by 10 so the
        // line passes through the anchor.
        if (dir.isHorizontal()) {
            if (B.p.Direction.LEFT.equals(dir)) {

                final double portOffset = otherSideDepth - halfHeight;
                entry = new B.Q.Point(halfWidth, portOffset);
                exit =
                        new B.Q.Point(-halfWidth, portOffset);
                origin = new B.Q.Point(-length, -otherSideDepth);
                location = anchor.moveBy(-halfWidth, -otherSideDepth);
            } else {

                final double portOffset = oneSideDepth - halfHeight;
                entry = new B.Q.Point(-halfWidth, portOffset);
                exit = new B.Q.Point(halfWidth, portOffset);
                origin = new B.Q.Point(0d, -oneSideDepth);
                location = anchor.moveBy(-halfWidth, -oneSideDepth);
            }
        } else {
            // The vertical cases swap the axes; UP measures from the oneSide depth and DOWN from
            // the otherSide depth.
            if (B.p.Direction.UP.equals(dir)) {
                final double portOffset = oneSideDepth - halfWidth;
                entry =
                        new B.Q.Point(portOffset, halfHeight);
                exit =
                        new B.Q.Point(portOffset, -halfHeight);
                origin = new B.Q.Point(-oneSideDepth, -length);
                location = anchor.moveBy(-oneSideDepth, -halfHeight);
            } else {
                final double portOffset = otherSideDepth - halfWidth;
                entry = new B.Q.Point(portOffset, -halfHeight);
                exit = new B.Q.Point(portOffset, halfHeight);
                origin = new B.Q.Point(-otherSideDepth, 0d);
                location = anchor.moveBy(-otherSideDepth, -halfHeight);
            }
        }


        final LabelBox box = new LabelBox(
                origin, new B.Q.Size2D(width, height), labels,
                segment.direction(),
                entry, exit);

        // Without barriers the computed location is used as is.
        if (barriers == null) {
            box.setLocation(location);
            return box;
        }

        // move the box to the nearer of the two barrier positions
        edge = location.getX();
        self = location.getY();

        // For a vertical segment the port's x (box centre plus entry.x) moves to the nearer
        // barrier; ties go to the barrier before. With the port at 50, the barrier before at 40
        // and the one after at 65, 15 < 10 is false, so x shifts by -10.
        if (!dir.isHorizontal()) {
            double ldProtectionAreaX = location.getX()
                    + (width * 0.5) + entry.getX();
            double q = NearestBarrier.before(ldProtectionAreaX, true, barriers);
            double k = NearestBarrier.after(ldProtectionAreaX, true, barriers);
            if (Math.abs(k - ldProtectionAreaX) < Math.abs(q - ldProtectionAreaX)) {
                edge += k - ldProtectionAreaX;
            } else {
                edge += q - ldProtectionAreaX;
            }
        } else {
            // For a horizontal segment the same rule moves the port's y to the nearer barrier.
            double ldProtectionAreaY = location.getY()
                    + (height * 0.5) + entry.getY();
            double q = NearestBarrier.before(ldProtectionAreaY, false, barriers);
            double k = NearestBarrier.after(ldProtectionAreaY, false, barriers);
            if (Math.abs(k - ldProtectionAreaY) < Math.abs(q - ldProtectionAreaY)) {
                self += k - ldProtectionAreaY;
            } else {
                self += q - ldProtectionAreaY;
            }
        }
        box.setLocation(new B.Q.Point(edge, self));
        return box;
    }

    /**
     * Three position values are mapped to 0, 1 and 2; every other value is returned unchanged and
     * compared with the order array as is.
     */
    private static byte edgeKindOf(final B.p.LabelPlacement placement) {
        final byte type = placement.getPosition();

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
     * Returns the label's height for a horizontal direction, and its width otherwise.
     */
    private static double bendSpace(final B.p.EdgeLabel label, final B.p.Direction direction) {
        return direction.isHorizontal() ? label.getHeight() : label.getWidth();
    }

    /**
     * Returns 0 unless the label is left or right of the edge. A negative distance is clamped to 0.
     */
    private static double bendSpace(final B.p.EdgeLabel label) {
        final B.p.LabelPlacement placement = label.getPlacement();
        return !placement.isLeftOfEdge() &&
                !placement.isRightOfEdge() ? 0.0d : Math.max(0.0d, placement.getDistance());
    }

    /**
     * Sums each label's longer side times the square root of two. Labels of 30x10 and 20x40 give
     * (30 + 40) * 1.414, about 99.
     */
    private static double totalExtent(final B.p.EdgeLabel[] labels) {
        final boolean CHECK = az.s;

        double extent = 0d;
        for (int i = 0; i < labels.length; i++) {
            final B.p.EdgeLabel label = labels[i];
            extent += Math.max(label.getWidth(), label.getHeight()) * SQRT_TWO;
            if (CHECK) {
                break;
            }
        }
        return extent;
    }

    /**
     * Same sum as totalExtent, for a List of EdgeLabel.
     */
    private static double totalExtentOfList(final List list) {
        final boolean CHECK = az.s;
        double extent = 0d;
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            final B.p.EdgeLabel label = (B.p.EdgeLabel) i.next();
            extent += Math.max(label.getWidth(), label.getHeight()) * SQRT_TWO;
            if (CHECK) {
                break;
            }
        }
        return extent;
    }

    // splits the labels into three groups: near the start, in the middle, near the end
    private static List[] partitionEdges(final B.p.EdgeLabel[] labels, final double totalExtent, final int pathLength, final boolean reversed) {

        // The three groups are always created, so callers can check isEmpty on each.
        final List[] elists = new List[3];
        boolean shorten = false;

        for (int i = 0; i < elists.length; i++) {
            elists[i] = new ArrayList();
        }

        // a path too short for the labels puts all of them in the middle
        if (totalExtent < totalExtent(labels) * Math.max(1.5d, 4 - pathLength)) {
            shorten = true;
        }

        for (int i = 0; i < labels.length; i++) {
            final B.p.EdgeLabel label = labels[i];
            final B.p.LabelPlacement placement = label.getPlacement();

            if (shorten) {
                elists[1].add(label);
                continue;
            }

            // start group
            if ((placement.isAtSource() ||
                    placement.isNearSource()) && !reversed) {
                elists[0].add(label);
                continue;
            }
            // On a reversed edge the target end comes first, so target-side labels join the start
            // group.
            if ((placement.isAtTarget() ||
                    placement.isNearTarget()) && reversed) {
                elists[0].add(label);
                continue;
            }

            // end group
            if ((placement.isAtTarget() ||
                    placement.isNearTarget()) && !reversed) {
                elists[2].add(label);
                continue;
            }
            if ((placement.isAtSource() ||
                    placement.isNearSource()) && reversed) {
                elists[2].add(label);
                continue;
            }

            // Labels with no source or target placement go to the middle group.
            elists[1].add(label);
        }

        // Each group is sorted with a LabelOrder built from the same reversed flag.
        final LabelOrder order = new LabelOrder(reversed);
        for (int i = 0; i < elists.length; i++) {
            Collections.sort(elists[i], order);
        }

        return elists;
    }

    /**
     * Unions the footprint's start and end rectangles, the box rectangle and every segment's
     * bounds, then grows the result by the box size on each side. A union at (0,0) of size 100x50
     * with a 20x10 box gives (-20,-10) of size 140x70.
     */
    private static B.Q.Rect computeBounds(final Footprint footprint, final List segments, final B.Q.Rect dataAnchor) {
        final boolean CHECK = az.s;

        // compute bounds from footprint and data anchor
        B.Q.Rect r = mergeRects(footprint.start().bounds(), footprint.end().bounds());
        r = mergeRects(r, dataAnchor);

        // compute bounds from edge segments
        for (Iterator i = segments.iterator(); i.hasNext(); ) {
            PathSegment segment = (PathSegment) i.next();

            r = mergeRects(r, segment.bounds());
            if (CHECK) {
                return r;
            }
        }
        r = new B.Q.Rect(r.getX() - dataAnchor.getWidth(),
                r.getY() - dataAnchor.getHeight(),
                r.getWidth() + 2.0 * dataAnchor.getWidth(),
                r.getHeight() + 2.0 * dataAnchor.getHeight());

        return r;
    }

    /**
     * Returns the smallest rectangle holding both inputs.
     */
    private static B.Q.Rect mergeRects(final B.Q.Rect a, final B.Q.Rect b) {
        double minX = Math.min(a.getX(), b.getX());
        double maxX = Math.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        double minY = Math.min(a.getY(), b.getY());
        double maxY = Math.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
        return new B.Q.Rect(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Turns a path into PathSegments. A null path gives an empty list, and a path with one piece
     * also yields no segments because junctions need a following piece.
     */
    private static List collectSegments(final Path path) {

        // build a list of segments from the path
        final B.B.ObjectList result = new B.B.ObjectList();

        if (path == null) {
            return result;
        }

        final ArrayList pieces = path.pieces();
        B.p.Direction lastDir = null;
        SegmentPosition lastPos = null;
        // Runs from the end, so each piece is compared with the piece after it, whose position may
        // already have been narrowed; a run of same-direction overlapping pieces shrinks to their
        // common position.
        for (int i = pieces.size() - 1; i >= 0; i--) {
            PathPiece piece = (PathPiece) pieces.get(i);
            B.p.Direction curDir = piece.direction();
            SegmentPosition curPos = piece.position();

            if (curDir != null && curDir.equals(lastDir) &&
                    curPos.overlaps(lastPos)) {
                // align positions of consecutive segments with the same direction
                piece.setPosition(SegmentPosition.common(lastPos, curPos));
            }

            lastDir = curDir;
            lastPos = piece.position();
        }

        // Each piece with a position, except the last, forms a junction with the next piece;
        // addJunction appends to or extends result.
        for (int i = 0; i < pieces.size(); i++) {
            PathPiece current = (PathPiece) pieces.get(i);
            if (current.position() != null && i < pieces.size() - 1) {
                PathPiece next = (PathPiece) pieces.get(i + 1);
                addJunction(current, next, result);
            }
        }

        return result;
    }

    /**
     * Adds up to three segments: the current one, a connector when the direction reverses or stays
     * the same with lanes that do not overlap, and the next one unless sameLane holds.
     */
    private static void addJunction(final PathPiece current, final PathPiece next, final B.B.ObjectList result) {

        // Adds the current piece's segment, an optional connector and the next piece's segment,
        // working out each one's bounds and extent from lane intervals.
        final SegmentPosition curPos = current.position();
        final SegmentPosition nextPos = next.position();
        final B.p.Direction curDir = current.direction();
        final B.p.Direction nextDir = next.direction();

        // The last segment is extended, rather than a new one added, only when it runs in the
        // current direction.
        PathSegment lastSegment = (!result.isEmpty()) ? (PathSegment) result.last() : null;
        if (lastSegment != null && lastSegment.direction() != curDir) {
            lastSegment = null;
        }

        // laneChange marks a turn onto the other axis; reverses, sameLane and laneShift cover the
        // cases that keep the axis.
        final boolean laneChange = nextPos.axis() != curPos.axis();
        final boolean reverses = curDir.reverse() == nextDir;
        final boolean sameLane = curDir == nextDir && curPos.overlaps(nextPos);
        final boolean laneShift = curDir == nextDir && !curPos.overlaps(nextPos);

        // cellSpan is the lane of the cell side that faces the current direction's perpendicular;
        // it bounds the segment for every case except a turn.
        final CellSide side = CellSide.facing(curDir.perpendicular());
        final Interval cellSpan = current.cell().side(side).lane();
        Interval dockingPos = curPos.lane();

        final Interval targetDockingPos = laneChange ?
                Interval.intersection(nextPos.lane(), curPos.along()) : cellSpan;
        // A turn takes the overlap length minus half of the next lane's width, same-lane travel
        // takes the full cell span, and other cases take half of it.
        final double extent = laneChange ?
                targetDockingPos.length() - nextPos.laneWidth() / 2d :
                sameLane ? targetDockingPos.length() : targetDockingPos.length() / 2d;

        // Vertical directions put the docking interval first and horizontal ones put it second.
        B.Q.Rect bounds =
                curDir.isVertical() ? Interval.rectangle(dockingPos, targetDockingPos) : Interval.rectangle(targetDockingPos, dockingPos);

        // extend the previous segment if it runs in the same direction
        if (lastSegment != null) {
            lastSegment.extend(bounds, extent);
        } else {
            result.add(new PathSegment(curDir, bounds, extent));
        }

        // connecting segment between the two positions
        if (reverses || laneShift) {
            // After a connector, the next segment docks on the cell span instead of the current
            // lane.
            dockingPos = cellSpan;
            final Interval connectorSpan = Interval.span(curPos.lane(), nextPos.lane());
            final double connectorLength = Math.abs(curPos.lane().center() - nextPos.lane().center());
            final B.p.Direction dir = LaneDirection.between(curPos, nextPos, curDir);

            bounds =
                    dir.isVertical() ? Interval.rectangle(dockingPos, connectorSpan) : Interval.rectangle(connectorSpan, dockingPos);

            result.add(new PathSegment(dir, bounds, connectorLength));
        }

        // The next segment is skipped in the same-lane case; its extent is the overlap with the
        // next piece's range minus half of the docking interval.
        if (!sameLane) {
            final Interval nextTargetDockingPos = Interval.intersection(dockingPos, nextPos.along());
            final double nextExtent = nextTargetDockingPos.length() - (dockingPos.length() / 2d);
            final Interval nextDockingPos = nextPos.lane();

            bounds =
                    nextDir.isVertical() ? Interval.rectangle(nextDockingPos, nextTargetDockingPos) : Interval.rectangle(nextTargetDockingPos, nextDockingPos);

            result.add(new PathSegment(nextDir, bounds, nextExtent));
        }
    }

    private static B.B.GraphNode createRectNode(final B.p.LayoutGraph g, final EdgeContext edgeContext, final B.Q.Rect rect) {
        return createNode(g, edgeContext, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Nodes come from edgeContext at the origin and are then sized and moved; insertBoxes removes
     * each one again with removeNodeAndLayout.
     */
    private static B.B.GraphNode createNode(final B.p.LayoutGraph g, final EdgeContext edgeContext, final double x, final double y, final double width, final double height) {
        final B.B.GraphNode n = edgeContext.createNode(B.Q.Point.ORIGIN);
        g.setSize(n, width, height);
        g.setLocation(n, x, y);
        return n;
    }

    /**
     * Package-visible access to mergeRects.
     */
    static B.Q.Rect union(final B.Q.Rect a, final B.Q.Rect b) {
        return mergeRects(a, b);
    }
}
