/*
 * Places edge labels during orthogonal routing by turning each label into a node on the routed
 * path, then moving those nodes clear of obstacles. placeLabels must run first: it builds the
 * per-edge label lists, the label flags and the label-node map, registers that map at the graph
 * and adds this object as a routing listener. restoreGraph undoes these registrations. During
 * routing, assignLabels either spreads an edge's labels over the edges of its path or, while
 * refreshLabelCounts runs, binds the labels to the target nodes of the path edges and sizes those
 * nodes. arrangeLabels then shifts the label nodes in four directional sweeps against node
 * obstacles, halo regions and already moved labels, and writes the final centers to the labels.
 */
package app.layout.orthogonal;

import app.base.DecompositionNode;
import app.base.EdgeCursor;
import app.base.EdgeDataMap;
import app.base.EdgePath;
import app.base.GraphEdge;
import app.base.GraphNode;
import app.base.ListCell;
import app.base.ListCursor;
import app.base.NodeCursor;
import app.base.NodeDataMap;
import app.base.NodeGeometryMap;
import app.base.NodeList;
import app.base.ObjectList;
import app.geom.Bounded;
import app.geom.Point2;
import app.geom.PortRange;
import app.geom.Size2D;
import app.layout.BendAnchor;
import app.layout.EdgeBend;
import app.layout.EdgeBundleEntry;
import app.layout.EdgeLayout;
import app.layout.EdgeRouter;
import app.layout.Halo;
import app.layout.LabelSide;
import app.layout.LayoutGraph;
import app.layout.orthogonal.EdgeSpacing;
import app.layout.orthogonal.keys.LayoutKeys;
import app.layout.orthogonal.obstacles.ObstacleSource;
import app.layout.routing.RouterCallback;
import app.layout.routing.RoutingListener;
import app.layout.routing.Segment;
import app.util.DataFactory;
import app.util.Sorting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Handles edge labels during orthogonal routing: collects the labels of the edges,
 * assigns them to the label nodes of the routed paths and arranges their positions.
 */
public class EdgeLabelLayouter implements RoutingListener {

  /**
   * Key under which the mapping from label nodes to labels is registered at the graph.
   */
  public static final Object EDGE_LABEL_REF_KEY = "EDGE_LABEL_REF";

  /**
   * Gap in layout units kept between a label and the obstacle it is moved against; growRectToPoint
   * also pads label rectangles by this amount on every side.
   */
  private static final double LABEL_PADDING = 5.0d;

  /**
   * Label is placed above the reference point of the edge.
   */
  private static final int DIR_UP = 0;
  /**
   * Label is placed below the reference point of the edge.
   */
  private static final int DIR_DOWN = 1;
  /**
   * Label is placed to the right of the reference point of the edge.
   */
  private static final int DIR_RIGHT = 2;
  /**
   * Label is placed to the left of the reference point of the edge.
   */
  private static final int DIR_LEFT = 3;
  /**
   * Label position is not adjusted.
   */
  private static final int DIR_NONE = 4;
  /**
   * Supplies label positions, edge directions, split-edge lookups and label counts; it must be set
   * through setGraphContext before any method that consults it.
   */
  protected OrthogonalLayoutContext context;
  /**
   * Set by placeLabels; restoreGraph removes this listener from it again.
   */
  protected RouterCallback callback;
  protected LayoutGraph graph;
  /**
   * Maps each edge to its list of labels; filled by placeLabels and reassigned by distributeLabels
   * and joinLabelLists.
   */
  protected EdgeDataMap edgeLabels;
  /**
   * Maps each label node to the label it stands for; it is registered at the graph under
   * EDGE_LABEL_REF_KEY so other routing code can look it up.
   */
  protected NodeGeometryMap labelRefs;
  /**
   * Anchor of the first bend of the first labeled edge that has bends; reset to null on every
   * placeLabels call.
   */
  protected BendAnchor anchorPort;
  protected EdgeDataMap edgeSpacing;
  /**
   * One boolean per label; arrangeLabels only moves labels whose flag is true.
   */
  protected DecompositionNode labelFlags;
  /**
   * True only while refreshLabelCounts runs; assignLabels reads it to choose between binding
   * labels to nodes and spreading them over path edges.
   */
  protected boolean working = false;
  /**
   * Spacing unit for placeAlongEdge; the free space per path edge is rounded down to a multiple of
   * it.
   */
  protected int gap;
  protected EdgeRouter labelPlacer;
  /**
   * Every label collected by placeLabels, in edge order; updateLabels passes each one to the label
   * placer. A second placeLabels call appends to this list rather than replacing it.
   */
  protected List placedLabels = new ArrayList();
  /**
   * Set by placeLabels, so commitLayout finishes the label placer only after the placer was
   * initialized.
   */
  private boolean hasLayout;
  /**
   * Edge-to-list map kept apart from edgeLabels; only mergeLabelLists and getLabelList use it.
   */
  private EdgeDataMap edgeLabelLists;
  private Map labelBounds;

  /**
   * Checks if the nodes at the endpoints of the specified edge are marked.
   *
   * @param edge   an edge.
   * @param markedNodes a node map that stores the marks.
   * @return <code>true</code> if either endpoint node is marked.
   */
  private static boolean hasLabelAtEnds(GraphEdge edge, NodeDataMap markedNodes) {
    // A null map means nothing is marked, so the result is false; otherwise any non-null entry for
    // the source or the target counts as a mark.
    return markedNodes != null &&
        (markedNodes.get(edge.source()) != null ||
            markedNodes.get(edge.target()) != null);
  }

  /**
   * Returns the map in which the computed label centers are stored, or <code>null</code>.
   */
  public Map getLabelBounds() {
    return labelBounds;
  }

  /**
   * Specifies the map in which the computed label centers are stored.
   */
  public void setLabelBounds(Map labelBounds) {
    this.labelBounds = labelBounds;
  }

  /**
   * Collects the labels of all edges of the graph and registers this instance
   * at the given callback.
   */
  public void placeLabels(RouterCallback callBack, NodeDataMap labelsByEdge, int gap) {
    // The stop flag is read once at entry; if it is set, the edge loop ends after its first edge.
    final boolean stop = OrthogonalLayoutContext.stopped;
    this.callback = callBack;
    this.gap = gap;
    graph = callBack.getGraph();

    // Fresh maps replace those of an earlier call, so lists and flags from a previous run do not
    // carry over.
    edgeLabels = DataFactory.createEdgeMap();
    labelRefs = graph.createNodeMap();
    anchorPort = null;
    labelFlags = DataFactory.createFlagMap();
    // Publishes labelRefs so other code can resolve label nodes; restoreGraph removes this
    // provider.
    graph.addDataProvider(EDGE_LABEL_REF_KEY, labelRefs);
    edgeLabelLists = DataFactory.createEdgeMap();

    // The placer is initialized with the graph before any label is prepared or placed through it.
    labelPlacer = createLabelPlacer();
    labelPlacer.init(graph);
    hasLayout = true;

    NodeDataMap markedNodes = graph.getDataProvider(LayoutKeys.MARKED_NODE_KEY);
    for (EdgeCursor i = graph.edges(); i.ok(); i.next()) {
      GraphEdge edge = i.edge();
      // labelsByEdge holds an array of labels per edge. Edges without an entry get no list at all,
      // and hasLabels returns false for them.
      EdgeBundleEntry labels[] = (EdgeBundleEntry[]) labelsByEdge.get(edge);
      if (labels != null) {
        // Labels of an edge that touches a marked node get a false flag, so arrangeLabels leaves
        // them where routing put them.
        boolean skipFirst = hasLabelAtEnds(edge, markedNodes);
        ArrayList labelList = new ArrayList(labels.length);
        for (int d = 0; d < labels.length; ++d) {
          labelFlags.setBool(labels[d], !skipFirst);
          labelList.add(labels[d]);
        }
        // placedLabels receives the labels in their given order, before the sort below.
        placedLabels.addAll(labelList);

        // order the labels of this edge
        Sorting.sort(labelList, new LabelComparator());

        // The sorted list is the one stored; distributeLabels and placeAlongEdge read it in this
        // order.
        edgeLabels.set(edge, labelList);
        // Only the first edge that has at least one bend sets anchorPort; later edges leave it
        // unchanged.
        if (anchorPort == null) {
          EdgeBend[] bends = graph.getBends(edge);
          if (bends != null && bends.length > 0) {
            anchorPort = bends[0].getAnchor();
          }
        }
      }
      if (stop) {
        break;
      }
    }
    // Registration comes last, after all lists exist, so callbacks from routing find every label
    // already collected.
    callBack.addListener(this);
  }

  /**
   * Hook for subclasses to supply the placer that prepares, places and finishes labels;
   * placeLabels calls it once per run.
   */
  protected EdgeRouter createLabelPlacer() {
    return new DefaultLabelPlacer(null);
  }

  /**
   * Per-edge EdgeSpacing map; when it is set, placeAlongEdge reads the spacing of the labeled edge
   * and writes a new spacing for each path edge.
   */
  public void setEdgeSpacing(EdgeDataMap edgeSpacing) {
    this.edgeSpacing = edgeSpacing;
  }

  public void setGraphContext(OrthogonalLayoutContext context) {
    this.context = context;
  }

  /**
   * Clears the flags of all labels on the edges of the given path.
   */
  void resetLabelFlags(EdgePath path) {
    final boolean stop = OrthogonalLayoutContext.stopped;
    // Returns early before placeLabels runs and after restoreGraph, when labelFlags is null. Only
    // labels listed in edgeLabels for the path's edges are cleared, and arrangeLabels then skips
    // them.
    if (path == null || labelFlags == null) {
      return;
    }
    for (EdgeCursor ec = path.edges(); ec.ok(); ec.next()) {
      GraphEdge e = ec.edge();
      List pairs = (List) edgeLabels.get(e);
      if (pairs != null) {
        for (Iterator pIt = pairs.iterator(); pIt.hasNext(); ) {
          labelFlags.setBool(pIt.next(), false);
          if (stop) {
            break;
          }
        }
      }
    }
  }

  /**
   * Call only after placeLabels, which sets graph and callback. Setting labelFlags to null makes
   * later resetLabelFlags calls return at once.
   */
  public void restoreGraph() {
    graph.removeDataProvider(EDGE_LABEL_REF_KEY);
    graph.disposeEdgeMap(edgeLabels);
    graph.disposeNodeMap(labelRefs);
    labelFlags = null;
    callback.removeListener(this);
  }

  public void refreshLabelCounts() {
    final boolean stop = OrthogonalLayoutContext.stopped;
    // Any assignLabels call made while this loop runs goes to placeAlongEdge; the flag is cleared
    // again at the end.
    working = true;
    GraphEdge[] edges = graph.getEdgeArray();
    for (int i = 0; i < edges.length; i++) {
      GraphEdge edge = edges[i];
      // Ignored edges, and edges whose list is missing or empty, are not reported, so the context
      // keeps whatever count it already had for them.
      if (!callback.isIgnored(edge)) {
        ArrayList labels = (ArrayList) edgeLabels.get(edge);
        if (labels != null) {
          int value = labels.size();
          if (value != 0)
            context.setLabelCount(edge, value);
        }
      }
      if (stop)
        break;
    }
    working = false;
  }

  /**
   * Checks if the given edge has labels.
   *
   * @param e an edge.
   * @return true if the edge has labels.
   */
  public boolean hasLabels(GraphEdge e) {
    // Before placeLabels runs there is no map, so every edge counts as unlabeled.
    if (edgeLabels == null) {
      return false;
    }
    List l = (ArrayList) edgeLabels.get(e);
    return l != null && l.size() > 0;
  }

  /**
   * Checks whether any edge of the given path has labels.
   *
   * @param path an edge path.
   * @return true if an edge of the path has labels.
   */
  public boolean containsLabeledEdge(EdgePath path) {
    final boolean stop = OrthogonalLayoutContext.stopped;
    // Stops at the first labeled edge; an empty path yields false.
    for (EdgeCursor ec = path.edges(); ec.ok(); ec.next()) {
      if (hasLabels(ec.edge())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Enlarges the rectangle by the padding and extends it so that it contains the given point.
   *
   * @param boundingRect the rectangle to be grown.
   * @param point        the point the result has to contain.
   */
  private static Point2 growRectToPoint(Point2 boundingRect, PortRange point) {
    // Point2 serves here as a rectangle with x, y, width and height. The rectangle is first padded
    // by LABEL_PADDING on all sides, then joined with the point. Example: (10,10,20,10) becomes
    // (5,5,30,20); with the point (50,8) the result is x 5, y 5, width 45, height 20, because only
    // the right side has to grow.
    Point2 res = new Point2(boundingRect.getX() - LABEL_PADDING,
        boundingRect.getY() - LABEL_PADDING,
        boundingRect.getWidth() + 2 * LABEL_PADDING,
        boundingRect.getHeight() + 2 * LABEL_PADDING);
    //now grow the rectangle to contain the given point
    final double xmin = Math.min(res.getX(), point.getX());
    final double ymin = Math.min(res.getY(), point.getY());
    final double xmax = Math.max(res.getX() + res.getWidth(), point.getX());
    final double ymax = Math.max(res.getY() + res.getHeight(), point.getY());
    return new Point2(xmin, ymin, xmax - xmin, ymax - ymin);
  }

  /**
   * Stores the computed center of a label if a label bounds map is set.
   *
   * @param lref   the label reference.
   * @param bounds the center to store.
   * @see #setLabelBounds(java.util.Map)
   * @see #getLabelBounds()
   */
  private void putLabelBounds(EdgeBundleEntry lref, PortRange bounds) {
    // Nothing is recorded unless setLabelBounds was given a map; a second call for the same label
    // replaces its entry.
    if (this.labelBounds != null) {
      labelBounds.put(lref, bounds);
    }
  }

  /**
   * Moves label nodes so they stop overlapping obstacles, then writes each label's center. It runs
   * four sweeps: horizontal labels by ascending x, the other labels by ascending y, then both
   * groups again in descending order. Each sweep can shift a label only toward one side, and each
   * moved label becomes an obstacle for the labels after it.
   */
  public void arrangeLabels(ObstacleSource orientation) {
    final boolean stop = OrthogonalLayoutContext.stopped;
    NodeList toplabels = new NodeList();
    NodeList toplabels2 = new NodeList();
    // obstacles first receives every obstacle rectangle of every node; halo regions and moved
    // label rectangles are appended later. obstaclesFor maps each node to a cell in this list.
    ObjectList obstacles = new ObjectList();
    NodeGeometryMap obstaclesFor = graph.createNodeMap();
    // Holds the x coordinate of horizontal label nodes and the y coordinate of the other label
    // nodes; both comparators sort by it.
    NodeGeometryMap sortCoordinates = graph.createNodeMap();
    NodeList labellist = new NodeList();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      GraphNode node = nc.node();
      for (ListCursor rIt = orientation.getObstacles(graph, node).cursor(); rIt.ok(); rIt.next()) {
        // When a node has several obstacles, obstaclesFor keeps only the cell of the last one; for
        // a label node, that cell is the rectangle the sweeps start from.
        obstaclesFor.set(node, obstacles.addLast((Point2) rIt.current()));
        if (stop) {
          break;
        }
      }

      // Label nodes are grouped by the label position of their first incoming edge: horizontal
      // ones are later shifted along x, the others along y.
      if (getLabelRef(node) != null) {
        if (context.getLabelPosition(node.firstInEdge()).isHorizontal()) {
          toplabels2.add(node);
          sortCoordinates.setDouble(node, graph.getX(node));
          if (stop) {
            toplabels.add(node);
            sortCoordinates.setDouble(node, graph.getY(node));
          }
        } else {
          toplabels.add(node);
          sortCoordinates.setDouble(node, graph.getY(node));
        }
        labellist.add(node);
      }
    }

    // With no label nodes there is nothing to arrange, so the temporary maps are released and the
    // method returns.
    if (labellist.isEmpty()) {
      graph.disposeNodeMap(sortCoordinates);
      graph.disposeNodeMap(obstaclesFor);
      return;
    }

    // Halo regions are added only when the graph provides a halo map under this key.
    NodeDataMap haloMap = graph.getDataProvider(
        "y.layout.orthogonal.cluster.NodeSplitter" + ".HALO_KEY");
    if (haloMap != null) {
      for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
        GraphEdge edge = ec.edge();
        if (context.isSplitEdge(edge)) {
          continue;
        }
        PortRange tp = graph.getSourcePoint(edge);
        PortRange bp = graph.getTargetPoint(edge);
        LabelPosition lpLoc = context.getLabelPosition(edge);
        Halo halo = (Halo) haloMap.get(edge);
        // The region spans the source point, the target point and a corner that lies away from the
        // source point by the halo on the sides named by the label position. Example: source
        // (0,0), target (0,100), BOTTOM_LEFT, halo.left 30 and halo.bottom 10 give the corner
        // (-30,10) and the region x -30, y 0, width 30, height 100.
        if (halo != null) {
          Point2 labelregion = null;
          if (LabelPosition.BOTTOM_LEFT.matches(lpLoc)) {
            labelregion = boundingRect(tp, bp, tp.x - halo.left, tp.y + halo.bottom);
          } else if (LabelPosition.TOP_LEFT.matches(lpLoc)) {
            labelregion = boundingRect(tp, bp, tp.x - halo.left, tp.y - halo.top);
          } else if (LabelPosition.TOP_RIGHT.matches(lpLoc)) {
            labelregion = boundingRect(tp, bp, tp.x + halo.right, tp.y - halo.top);
          } else if (LabelPosition.BOTTOM_RIGHT.matches(lpLoc)) {
            labelregion = boundingRect(tp, bp, tp.x + halo.right, tp.y + halo.bottom);
          }
          // No region is added when no label position matched, or when the region has zero width
          // or height.
          if (labelregion != null && labelregion.getHeight() > 0
              && labelregion.getWidth() > 0) {
            obstacles.add(labelregion);
          }
        }
        if (stop)
          break;
      }
    }

    // First sweep: horizontal label nodes, in ascending order of x.
    NodeList nodesByX = toplabels2;
    LabelOrderComparator forwardComparator = new LabelOrderComparator(sortCoordinates,
        false);
    nodesByX.sort(forwardComparator);

    GraphNode bottomnode = null;
    DecompositionNode labelflagstopleft = null;
    EdgeBundleEntry ref = null;
    for (NodeCursor topit = nodesByX.nodes(); topit.ok(); topit.next()) {
      bottomnode = topit.node();
      ref = getLabelRef(bottomnode);
      labelflagstopleft = labelFlags;
      if (stop) {
        break;
      }
      // Labels whose flag is false keep the position they got from routing.
      if (labelflagstopleft != null && !labelFlags.getBool(ref)) {
        continue;
      }
      double curLoc = 0.0d;
      // the edges adjacent to the label node
      byte placement = ref.getLayout().getPlacement();
      // When the first incoming edge is a split edge, the roles of the incoming and outgoing edges
      // are swapped, and this choice decides topend and bottomend.
      GraphEdge topend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstOutEdge() : bottomnode.firstInEdge();
      GraphEdge bottomend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstInEdge() : bottomnode.firstOutEdge();

      // Placement 1 on an edge with direction ">": the search region runs from the right border of
      // bottomend's target node to the right border of the padded label, grown to take in topend's
      // source point.
      if (placement == 1
          && context.getDirection(topend).equals(">")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        double regionleft = graph.getX(bottomend.target()) + graph.getWidth(bottomend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 shiftrb = new Point2(regionleft, growtarget.getY(), growtarget.getX() + growtarget.getWidth() - regionleft, growtarget.getHeight());
        ObjectList moverect = collectOverlapping(shiftrb, obstacles);
        // Starting at the region border means that, with no overlapping obstacle, the label may
        // move left to within LABEL_PADDING of that node.
        double newcoord = regionleft;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          Point2 rectPoint = (Point2) rIt.current();
          newcoord = Math.max(newcoord, rectPoint.getX() + rectPoint.getWidth());
          if (stop) {
            break;
          }
        }
        // The label moves to just right of the rightmost overlapping obstacle, but never further
        // right than it already was. Example: regionleft 100, rightmost obstacle border 130 and
        // label x 150 give curLoc = min(135, 150) = 135.
        curLoc = Math.min(newcoord + LABEL_PADDING, labelpos.getX());
        Point2 rx = new Point2(curLoc, labelpos.getY(), labelpos.getWidth(), labelpos.getHeight());
        // The moved rectangle is appended as a new obstacle, and the node's entry now points to
        // it, so labels handled later in this and later sweeps see the label at its new place.
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        // The label node is moved here; the label center is recorded only in the labelBounds map,
        // if one is set.
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
      // Placement 2 on an edge with direction "<" uses the same leftward shift, but the region
      // starts at the right border of topend's target node.
      if (placement == 2 && context.getDirection(topend).equals("<")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        double regionleft = graph.getX(topend.target()) + graph.getWidth(topend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 shiftrb = new Point2(regionleft, growtarget.getY(), growtarget.getX() + growtarget.getWidth() - regionleft, growtarget.getHeight());
        ObjectList moverect = collectOverlapping(shiftrb, obstacles);
        double newcoord = regionleft;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          Point2 rectPoint = (Point2) rIt.current();
          newcoord = Math.max(newcoord, rectPoint.getX() + rectPoint.getWidth());
          if (stop) {
            break;
          }
        }
        curLoc = Math.min(newcoord + LABEL_PADDING, labelpos.getX());
        Point2 rx = new Point2(curLoc, labelpos.getY(), labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
    }
    // Second sweep: the other label nodes, in ascending order of y, shifted upward in the same
    // way.
    toplabels.sort(forwardComparator);
    for (NodeCursor bIt = toplabels.nodes(); bIt.ok(); bIt.next()) {
      bottomnode = bIt.node();
      ref = getLabelRef(bottomnode);
      labelflagstopleft = labelFlags;
      if (stop) {
        break;
      }
      if (labelflagstopleft != null && !labelFlags.getBool(ref)) {
        continue;
      }
      double curLoc = 0.0d;
      byte placement = ref.getLayout().getPlacement();
      GraphEdge topend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstOutEdge() : bottomnode.firstInEdge();
      GraphEdge bottomend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstInEdge() : bottomnode.firstOutEdge();

      if (placement == 1
          && context.getDirection(topend).equals("_")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        double regiontop = graph.getY(bottomend.target()) + graph.getHeight(bottomend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        // The region runs from the bottom border of bottomend's target node to the bottom border
        // of the padded label, grown to take in topend's source point.
        Point2 growby = new Point2(growtarget.getX(), regiontop, growtarget.getWidth(), growtarget.getY() + growtarget.getHeight() - regiontop);
        ObjectList moverect = collectOverlapping(growby, obstacles);
        double newcoord = regiontop;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          Point2 rectPoint = (Point2) rIt.current();
          newcoord = Math.max(newcoord, rectPoint.getY() + rectPoint.getHeight());
          if (stop) {
            break;
          }
        }
        // The label's y becomes the largest bottom border among overlapping obstacles plus
        // padding, capped at its current y, so y can only decrease.
        curLoc = Math.min(newcoord + LABEL_PADDING, labelpos.getY());
        Point2 rx = new Point2(labelpos.getX(), curLoc, labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
      if (placement == 2
          && context.getDirection(topend).equals("^")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        // Placement 2 on an edge with direction "^": same as above, but measured from the bottom
        // border of topend's target node.
        double regiontop = graph.getY(topend.target()) + graph.getHeight(topend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 growby = new Point2(growtarget.getX(), regiontop, growtarget.getWidth(), growtarget.getY() + growtarget.getHeight() - regiontop);
        ObjectList moverect = collectOverlapping(growby, obstacles);
        double newcoord = regiontop;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          Point2 rectPoint = (Point2) rIt.current();
          newcoord = Math.max(newcoord, rectPoint.getY() + rectPoint.getHeight());
          if (stop) {
            break;
          }
        }
        curLoc = Math.min(newcoord + LABEL_PADDING, labelpos.getY());
        Point2 rx = new Point2(labelpos.getX(), curLoc, labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
    }

    LabelOrderComparator backwardComparator = new LabelOrderComparator(sortCoordinates,
        true);
    // Third sweep: horizontal label nodes in descending order of x, now shifted to the right.
    toplabels2.sort(backwardComparator);
    for (NodeCursor topit = toplabels2.nodes(); topit.ok(); topit.next()) {
      bottomnode = topit.node();
      ref = getLabelRef(bottomnode);
      labelflagstopleft = labelFlags;
      if (stop) {
        break;
      }
      if (labelflagstopleft != null && !labelFlags.getBool(ref)) {
        continue;
      }
      double curLoc = 0.0d;
      byte placement = ref.getLayout().getPlacement();
      GraphEdge topend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstOutEdge() : bottomnode.firstInEdge();
      GraphEdge bottomend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstInEdge() : bottomnode.firstOutEdge();

      if (placement == 2
          && context.getDirection(topend).equals(">")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        double regionright = graph.getX(topend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 shiftlt = new Point2(growtarget.getX(), growtarget.getY(), regionright - growtarget.getX(), growtarget.getHeight());
        ObjectList moverect = collectOverlapping(shiftlt, obstacles);
        double newcoord = regionright;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          newcoord = Math.min(newcoord, ((Point2) rIt.current()).getX());
          if (stop) {
            break;
          }
        }
        // Example: regionright 200, leftmost overlapping obstacle left border 180, label x 100 and
        // width 40 give curLoc = max(180 - 5 - 40, 100) = 135. The label's right border ends five
        // units before that obstacle, and the label never moves left.
        curLoc = Math.max(newcoord - LABEL_PADDING - labelpos.getWidth(), labelpos.getX());
        Point2 rx = new Point2(curLoc, labelpos.getY(), labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
      // Placement 1 on an edge with direction "<": the region ends at the left border of
      // bottomend's target node instead of topend's.
      if (placement == 1 && context.getDirection(topend).equals("<")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        double regionright = graph.getX(bottomend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 shiftlt = new Point2(growtarget.getX(), growtarget.getY(), regionright - growtarget.getX(), growtarget.getHeight());
        ObjectList moverect = collectOverlapping(shiftlt, obstacles);
        double newcoord = regionright;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          newcoord = Math.min(newcoord, ((Point2) rIt.current()).getX());
          if (stop) {
            break;
          }
        }
        curLoc = Math.max(newcoord - LABEL_PADDING - labelpos.getWidth(), labelpos.getX());
        Point2 rx = new Point2(curLoc, labelpos.getY(), labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
    }
    // Fourth sweep: the other label nodes in descending order of y, shifted downward.
    toplabels.sort(backwardComparator);
    for (NodeCursor bIt = toplabels.nodes(); bIt.ok(); bIt.next()) {
      bottomnode = bIt.node();
      ref = getLabelRef(bottomnode);
      labelflagstopleft = labelFlags;
      if (stop) {
        break;
      }
      if (labelflagstopleft != null && !labelFlags.getBool(ref)) {
        continue;
      }
      double curLoc = 0.0d;
      byte placement = ref.getLayout().getPlacement();
      GraphEdge topend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstOutEdge() : bottomnode.firstInEdge();
      GraphEdge bottomend = context.isSplitEdge(bottomnode.firstInEdge()) ? bottomnode.firstInEdge() : bottomnode.firstOutEdge();

      if (placement == 1
          && context.getDirection(topend).equals("^")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        double regionbottom = graph.getY(bottomend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 growby = new Point2(growtarget.getX(), growtarget.getY(), growtarget.getWidth(), regionbottom - growtarget.getY());
        ObjectList moverect = collectOverlapping(growby, obstacles);
        double newcoord = regionbottom;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          newcoord = Math.min(newcoord, ((Point2) rIt.current()).getY());
          if (stop) {
            break;
          }
        }
        // The label's y becomes the smallest top border among overlapping obstacles, minus padding
        // and the label height, but never less than its current y.
        curLoc = Math.max(newcoord - LABEL_PADDING - labelpos.getHeight(), labelpos.getY());
        Point2 rx = new Point2(labelpos.getX(), curLoc, labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
      if (placement == 2
          && context.getDirection(topend).equals("_")) {
        Point2 labelpos = (Point2) obstacles.getElement((ListCell) obstaclesFor.get(bottomnode));
        // Placement 2 on an edge with direction "_": the region ends at the top border of topend's
        // target node.
        double regionbottom = graph.getY(topend.target());
        Point2 growtarget = growRectToPoint(labelpos, graph.getSourcePoint(topend));
        Point2 growby = new Point2(growtarget.getX(), growtarget.getY(), growtarget.getWidth(), regionbottom - growtarget.getY());
        ObjectList moverect = collectOverlapping(growby, obstacles);
        double newcoord = regionbottom;
        for (ListCursor rIt = moverect.cursor(); rIt.ok(); rIt.next()) {
          newcoord = Math.min(newcoord, ((Point2) rIt.current()).getY());
          if (stop) {
            break;
          }
        }
        curLoc = Math.max(newcoord - LABEL_PADDING - labelpos.getHeight(), labelpos.getY());
        Point2 rx = new Point2(labelpos.getX(), curLoc, labelpos.getWidth(), labelpos.getHeight());
        obstaclesFor.set(bottomnode, obstacles.addLast(rx));
        Point2 positioningme = rx;
        graph.setLocation(bottomnode, positioningme.getLocation());
        putLabelBounds(ref, computeLabelCenter(ref, graph.getCenter(bottomnode), resolveEndpoint(bottomnode)));
        if (stop) {
          continue;
        }
      }
    }

    // move every label to its final center
    for (NodeCursor rIt = labellist.nodes(); rIt.ok(); rIt.next()) {
      GraphNode node = rIt.node();
      EdgeBundleEntry labelref = getLabelRef(node);
      PortRange center = computeLabelCenter(labelref, graph.getCenter(node), resolveEndpoint(node));
      labelref.getLabel().setCenter(center);
      context.labelPlaced(node);
      if (stop) {
        return;
      }
    }
    graph.disposeNodeMap(sortCoordinates);
    graph.disposeNodeMap(obstaclesFor);
  }

  /**
   * Collects the label of the given label node and the label lists stored for
   * <code>bottomEdge</code> and <code>bottomEdge2</code> into one list, clears the lists of
   * these two edges and stores the combined list for <code>topEdge</code> and
   * <code>topEdge2</code>.
   */
  void mergeLabelLists(GraphNode node,
                       GraphEdge topEdge, GraphEdge topEdge2, GraphEdge bottomEdge, GraphEdge bottomEdge2) {
    EdgeBundleEntry labelref;
    if ((labelref = getLabelRef(node)) != null) {
      List labellist = new ArrayList();
      labellist.add(labelref);
      List l2 = (List) edgeLabelLists.get(bottomEdge);
      // Each consumed bottom entry is set to null, so a second merge through the same edge adds
      // nothing.
      if (l2 != null) {
        labellist.addAll(l2);
        edgeLabelLists.set(bottomEdge, null);
      }
      l2 = (List) edgeLabelLists.get(bottomEdge2);
      if (l2 != null) {
        labellist.addAll(l2);
        edgeLabelLists.set(bottomEdge2, null);
      }
      // The node's label comes first, then the labels of bottomEdge, then those of bottomEdge2.
      // Both top edges receive the same list instance, so a change made through one edge shows
      // through the other.
      edgeLabelLists.set(topEdge, labellist);
      edgeLabelLists.set(topEdge2, labellist);
    }
  }

  List getLabelList(GraphEdge edge) {
    // Returns null for an edge that mergeLabelLists never filled, or whose list a merge has
    // already consumed.
    return (List) edgeLabelLists.get(edge);
  }

  private static Point2 boundingRect(PortRange src, PortRange tar, double x, double y) {
    // Smallest axis-aligned rectangle that holds both ports and the point (x, y); see the halo
    // example in arrangeLabels.
    double minX = Math.min(Math.min(src.x, tar.x), x);
    double maxX = Math.max(Math.max(src.x, tar.x), x);
    double minY = Math.min(Math.min(src.y, tar.y), y);
    double maxY = Math.max(Math.max(src.y, tar.y), y);
    return new Point2(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * Returns all rectangles from obstacles that intersect or contain the given region
   * or are contained in it.
   */
  private ObjectList collectOverlapping(Point2 rectLabelRegion, ObjectList obstacles) {
    boolean stop = OrthogonalLayoutContext.stopped;
    ObjectList res = new ObjectList();
    for (ListCursor rIt = obstacles.cursor(); rIt.ok(); rIt.next()) {
      Bounded rect = (Bounded) rIt.current();
      Point2 current = rect.getBounds();
      // Besides plain intersection, containment is tested both ways, so a region lying fully
      // inside an obstacle, or an obstacle lying fully inside the region, is also returned. The
      // whole list is scanned on each call, so the cost grows as moved labels are appended.
      if (Point2.intersects(current, rectLabelRegion) || current.contains(rectLabelRegion) ||
          rectLabelRegion.contains(current)) {
        res.add(current);
      }
      if (stop) {
        break;
      }
    }
    return res;
  }

  public void assignLabels(GraphEdge topEdge, GraphEdge pathEdges[]) {
    // While refreshLabelCounts runs, labels are bound to the nodes of the path; otherwise the
    // edge's label list is spread over the path edges.
    if (working) {
      placeAlongEdge(topEdge, pathEdges);
    } else {
      distributeLabels(topEdge, pathEdges);
    }
  }

  /**
   * Distributes the labels of a given edge over the edges of a path.
   * <p/>
   * Label distribution rules:
   * <ul>
   * <li> Labels with center placement go to the middle edge.
   * <li> Labels with neither source nor center placement go to the last edge.
   * <li> All other labels go to the first edge.
   * </ul>
   * For a path of two edges, the middle and last labels both go to the second edge.
   * Nothing is done for paths with fewer than two edges.
   *
   * @param topEdge   the edge whose labels are distributed
   * @param pathEdges the edges of the path
   */
  public void distributeLabels(GraphEdge topEdge,
                               GraphEdge pathEdges[]) {
    boolean stop = OrthogonalLayoutContext.stopped;
    ArrayList labellist = (ArrayList) edgeLabels.get(topEdge);
    if (labellist != null && !labellist.isEmpty()) {
      if (pathEdges.length >= 2) {
        ArrayList top = new ArrayList();
        ArrayList middle = new ArrayList();
        ArrayList bottom = new ArrayList();
        for (Iterator lIt = labellist.iterator(); lIt.hasNext(); ) {
          EdgeBundleEntry labelref = (EdgeBundleEntry) lIt.next();
          EdgeLayout llayout = labelref.getLayout();
          boolean centered = llayout.isCenterPlacement();
          if (stop) {
            break;
          }
          if (centered) {
            middle.add(labelref);
            continue;
          }
          // Centered labels are already handled above, so this test reduces to labels without
          // source placement. Every label left over has source placement and goes to the first
          // edge.
          if (!llayout.isSourcePlacement() && !llayout.isCenterPlacement()) {
            bottom.add(labelref);
            continue;
          }
          top.add(labelref);
        }
        // For two edges, the centered labels come first on the second edge, followed by the labels
        // bound for the last edge.
        if (pathEdges.length == 2) {
          edgeLabels.set(pathEdges[0], top);
          middle.addAll(bottom);
          edgeLabels.set(pathEdges[1], middle);
          return;
        }
        // The middle index is (n + 1) / 2 - 1 in integer arithmetic: 3 edges give index 1, 4 give
        // 1, 5 give 2. For three or more edges, the first, middle and last edges are therefore
        // distinct, and each receives exactly one of the three lists.
        GraphEdge upperMiddleEdge =
            pathEdges[(pathEdges.length + 1) / 2 - 1];
        GraphEdge upperEdge = pathEdges[0];
        GraphEdge lowerEdge = pathEdges[pathEdges.length - 1];
        // These three entries are replaced, not merged, and the inner edges other than the middle
        // one keep whatever list they had.
        edgeLabels.set(upperEdge, top);
        edgeLabels.set(lowerEdge, bottom);
        edgeLabels.set(upperMiddleEdge, middle);
      }
    }
  }

  private static EdgeSpacing createSpacing(double fpos) {
    // Head and length are zero, so the available space computed from this spacing, max(head +
    // tail, length), equals the tail value.
    EdgeSpacing sp = new EdgeSpacing();
    sp.setHead(0.0D);
    sp.setLength(0.0D);
    sp.setTail(fpos);
    return sp;
  }

  /**
   * Assigns the labels of the given edge to the target nodes of the path edges and gives
   * these nodes the sizes of their labels. If spacing information exists for the edge,
   * the free space is distributed over the path edges.
   *
   * @param toplevel  the edge whose labels are placed
   * @param pathEdges the edges of the path
   */
  public void placeAlongEdge(GraphEdge toplevel,
                             GraphEdge pathEdges[]) {
    boolean stop = OrthogonalLayoutContext.stopped;
    // Precondition: toplevel has a label list, and pathEdges has at least as many edges as there
    // are labels, because label i goes to the target of pathEdges[i].
    List lrefs = (List) edgeLabels.get(toplevel);
    LabelSide side = getLabelSide(toplevel);
    if (edgeSpacing != null && edgeSpacing.get(toplevel) != null) {
      EdgeSpacing sp = (EdgeSpacing) edgeSpacing.get(toplevel);
      int height = 0;
      //sum up the extents of all labels
      for (int i = 0; i < lrefs.size(); i++) {
        EdgeBundleEntry lref = (EdgeBundleEntry) lrefs.get(i);
        if (stop) {
          break;
        }
        // Each label is first prepared for the side, which may change its size; then its height is
        // added for vertical sides and its width otherwise, each rounded down.
        if (labelPlacer != null) {
          labelPlacer.prepareLabel(graph, lref, side);
        }
        int height_ = (int) Math.floor(side.isVertical() ? lref.getHeight() : lref.getWidth());
        height += height_;
      }
      //get the available space
      int space = (int) Math.ceil(Math.max(sp.getHead() + sp.getTail(),
          sp.getLength()));
      // The available space is the larger of head plus tail and length, rounded up; the spacing
      // changes only when this exceeds the summed label extents.
      if (space > height) {
        // spacing per edge in multiples of the gap; the first edge also takes the rest
        int fpos = gap * ((space - height) / ((lrefs.size() + 1) * gap));
        // Example: gap 10, two labels of extent 15 and 20, and space 100 leave 65 free. Dividing
        // 65 by (2 + 1) * 10 = 30 gives 2, so fpos is 20, and right is 100 - 60 = 40.
        int right = space - fpos * (lrefs.size() + 1);

        for (int i = 0; i < pathEdges.length; ++i) {
          if (stop) {
            break;
          }

          // Integer division keeps fpos a multiple of gap. Only the first path edge also takes the
          // remainder: in the example above it gets tail 60, and every other edge gets 20.
          edgeSpacing.set(pathEdges[i], createSpacing(i == 0 ? fpos + right : fpos));
        }
      }
    }

    for (int i = 0; i < lrefs.size(); i++) {
      GraphNode labelNode = pathEdges[i].target();
      // Each label node is announced to the callback before its label and size are attached.
      callback.addLabelNode(labelNode);

      EdgeBundleEntry pair = (EdgeBundleEntry) lrefs.get(i);
      labelRefs.set(labelNode, pair);

      // The node gets the label's size, plus the label distance on the side the label faces.
      Size2D labelSize = getLabelSize(pair, toplevel);
      graph.setSize(labelNode, labelSize);
      if (stop) {
        break;
      }
    }
  }

  private LabelSide getLabelSide(GraphEdge edge) {
    // Bottom-left maps to west, top-left to north, top-right to east and bottom-right to south;
    // any other position gives null.
    LabelSide side;
    LabelPosition lpLoc = context.getLabelPosition(edge);
    if (LabelPosition.BOTTOM_LEFT.matches(lpLoc)) {
      side = LabelSide.WEST;
    } else if (LabelPosition.TOP_LEFT.matches(lpLoc)) {
      side = LabelSide.NORTH;
    } else if (LabelPosition.TOP_RIGHT.matches(lpLoc)) {
      side = LabelSide.EAST;
    } else if (LabelPosition.BOTTOM_RIGHT.matches(lpLoc)) {
      side = LabelSide.SOUTH;
    } else {
      side = null;
    }
    return side;
  }

  private Size2D getLabelSize(EdgeBundleEntry pair, GraphEdge edge) {
    LabelSide side = getLabelSide(edge);
    EdgeLayout layout = pair.getLayout();
    double width = pair.getWidth();
    double height = pair.getHeight();
    // Labels on the edge keep their plain size. Other labels grow by the label distance (a
    // negative distance counts as zero): in width for east and west, in height for north and
    // south. Example: a 40 by 20 label with distance 3 on the east side gives 43 by 20.
    if (!layout.isOnEdge()) {
      if (side == LabelSide.EAST ||
          side == LabelSide.WEST) {
        width += Math.max(0d, layout.getDistance());
        if (!OrthogonalLayoutContext.stopped) {
          return new Size2D(width, height);
        }
      }
      if (side == LabelSide.SOUTH ||
          side == LabelSide.NORTH) {
        height += Math.max(0d, layout.getDistance());
      }
    }
    return new Size2D(width, height);
  }

  private PortRange computeLabelCenter(EdgeBundleEntry pair, PortRange center, GraphEdge edge) {
    //reference point of the edge
    double x = graph.getSourcePoint(edge).getX();
    double y = graph.getSourcePoint(edge).getY();
    EdgeLayout layout = pair.getLayout();
    //move the label to the desired side of the reference point
    int side = computeSide(edge, layout);
    double width = pair.getWidth();
    double height = pair.getHeight();
    double xLocation = center.getX();
    double yLocation = center.getY();
    double offset = Math.max(0d, layout.getDistance());
    switch (side) {
      case DIR_UP:
        yLocation = y - offset - height;
        break;
      case DIR_DOWN:
        yLocation = y + offset;
        break;
      case DIR_RIGHT:
        xLocation = x + offset;
        break;
      case DIR_LEFT:
        xLocation = x - offset - width;
        break;
    }
    return new PortRange(xLocation + width * 0.5d, yLocation + height * 0.5d);
  }

  private GraphEdge resolveEndpoint(GraphNode localTarget) {
    // The first edge at the label node is passed through getOriginalEdge when it is a split edge,
    // so label centers are measured from the source point of the edge that call returns.
    GraphEdge target = localTarget.firstEdge();
    if (context.isSplitEdge(target)) {
      target = context.getOriginalEdge(target);
    }
    return target;
  }

  /**
   * Empty listener callbacks: this class does no work per routed edge.
   */
  public void beforeRouting(GraphEdge xedge,
                            Segment[] xsegs,
                            Segment[] ysegs) {
  }

  public void afterRouting(GraphEdge xedge,
                           Segment[] xsegs,
                           Segment[] ysegs) {
  }

  public void updateLabels() {
    final boolean stop = OrthogonalLayoutContext.stopped;
    // Works from placedLabels, so every collected label is placed, including those whose flag is
    // false.
    if (labelPlacer != null) {
      for (Iterator it = placedLabels.iterator(); it.hasNext(); ) {
        EdgeBundleEntry label = (EdgeBundleEntry) it.next();
        labelPlacer.placeLabel(graph, label);
        if (stop) {
          break;
        }
      }
    }
  }

  public void commitLayout() {
    // hasLayout is set only by placeLabels, so calling this earlier does nothing.
    if (hasLayout && labelPlacer != null) {
      labelPlacer.finish(graph);
    }
  }

  /**
   * Determines on which side of the edge's reference point the label is placed.
   */
  private int computeSide(GraphEdge edge, EdgeLayout label) {
    byte sideFlags = label.getSideFlags();
    LabelSide side = getLabelSide(edge);
    // Flag value 32 always gives DIR_NONE. Otherwise the edge's side and the flag values 64 and
    // -128 pick a direction: on west, 64 means left and -128 means right, and on east the reverse;
    // on north, 64 means up and -128 means down, and on south the reverse. A null side or any
    // other flag value also gives DIR_NONE.
    if (sideFlags == 32) {
      return DIR_NONE;
    }
    if ((side == LabelSide.WEST &&
        sideFlags == 64) || (side == LabelSide.EAST &&
        sideFlags == -128)) {
      return DIR_LEFT;
    } else if ((side == LabelSide.WEST &&
        sideFlags == -128) || (side == LabelSide.EAST &&
        sideFlags == 64)) {
      return DIR_RIGHT;
    } else if ((side == LabelSide.SOUTH &&
        sideFlags == -128) || (side == LabelSide.NORTH &&
        sideFlags == 64)) {
      return DIR_UP;
    } else if ((side == LabelSide.SOUTH &&
        sideFlags == 64) || (side == LabelSide.NORTH &&
        sideFlags == -128)) {
      return DIR_DOWN;
    } else {
      return DIR_NONE;
    }
  }

  public void joinLabelLists(GraphEdge pathEdges[], GraphEdge target) {
    final boolean stop = OrthogonalLayoutContext.stopped;
    ArrayList labellist = null;
    // The first non-null list among the path edges is reused and extended in place with the later
    // lists, so that path edge ends up sharing the joined list with target. If no path edge has a
    // list, target's entry is set to null.
    for (int i = 0; i < pathEdges.length; ++i) {
      ArrayList list = (ArrayList) edgeLabels.get(pathEdges[i]);
      if (stop) {
        return;
      }
      if (list != null) {
        if (labellist == null) {
          labellist = list;
          if (stop) {
            labellist.addAll(list);
          }
        } else {
          labellist.addAll(list);
        }
      }
    }
    edgeLabels.set(target, labellist);
  }

  EdgeBundleEntry getLabelRef(GraphNode n) {
    // Returns null for nodes that are not label nodes; arrangeLabels relies on this to pick out
    // the label nodes.
    return (EdgeBundleEntry) labelRefs.get(n);
  }
}
