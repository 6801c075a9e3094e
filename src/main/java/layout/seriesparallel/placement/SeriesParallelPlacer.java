package layout.seriesparallel.placement;

import layout.base.DataMap;
import layout.base.EdgeCursor;
import layout.base.EdgeDataMap;
import layout.base.GraphEdge;
import layout.base.GraphNode;
import layout.base.NodeGeometryMap;
import layout.geom.BoundsRect;
import layout.geom.NodeBox;
import layout.geom.PortRange;
import layout.geom.SweepBounds;
import layout.seriesparallel.EdgeBundleEntry;
import layout.seriesparallel.EdgeLayout;
import layout.seriesparallel.LabelInsets;
import layout.seriesparallel.LabelSide;
import layout.seriesparallel.LayoutGraph;
import layout.seriesparallel.LayoutKeys;
import layout.seriesparallel.NodeBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Places the edge bundle entries around a node and adds the bounds of bends and labels to the node's shape.
 */
class SeriesParallelPlacer {
  // Placement of an entry relative to its port position, as computed by bundleSide.
  private static final int SIDE_NORTH = 0;
  private static final int SIDE_SOUTH = 1;
  private static final int SIDE_EAST = 2;
  private static final int SIDE_WEST = 3;
  private static final int SIDE_NONE = 4;

  // Modes used for placing the collected entries.
  private static final int MODE_RIGHT = 1;
  private static final int MODE_SERIES = 2;
  private static final int MODE_LEFT = 3;

  private final LayoutGraph layoutGraph;
  private final GraphNode node;
  private final EdgeDataMap edgeInfo;
  private final DataMap seriesInfo;

  /**
   * Creates a new instance of SeriesParallelPlacer to place specified node.
   * @param node the node that is to be placed
   * @param layoutGraph the graph that contains the node to place
   * @param seriesInfo map for information assigned to the nodes
   * @param edgeInfo map for information assigned to the edges
   */
  SeriesParallelPlacer(GraphNode node, LayoutGraph layoutGraph, DataMap seriesInfo, EdgeDataMap edgeInfo) {
    this.node = node;
    this.layoutGraph = layoutGraph;
    this.seriesInfo = seriesInfo;
    this.edgeInfo = edgeInfo;
  }

  /**
   * Places the entries of the edges of this node and adds them to the specified shape.
   * @param shape the shape to add the placed entries to
   * @param context the {@link PlacementContext} for the current node layout.
   * @param criticalLeft the critical left group
   * @param criticalRight the critical right group
   */
  void placeChildren(NodeShape shape, PlacementContext context, List criticalLeft, List criticalRight) {
    // Nothing is placed when the graph has no entry data or the node has no edges at all.
    DataMap bundledEdgeDescriptors = layoutGraph.getDataProvider(LayoutKeys.EDGE_ENTRIES_KEY);
    if (null == bundledEdgeDescriptors || node.degree() == 0) {
      return; // avoid a series of useless checks
    }
    
    // a series node only gets the entries of its series edge placed
    if (isSeriesNode()) {
      placeSeriesNode(shape, bundledEdgeDescriptors, context);
      if (RouterOptions.flag == 0) {
        return;
      }
    }
    
    // place left critical edges
    if (node.inDegree() > 0) {
      placeEdgeGroups(shape, bundledEdgeDescriptors, criticalLeft, criticalRight, context, true);
    }
    // place right critical edges
    if (node.outDegree() > 0) {
      placeEdgeGroups(shape, bundledEdgeDescriptors, criticalLeft, criticalRight, context, false);
    }
  }

  /**
   * Returns whether series information is registered for this node.
   * @return true if series information is registered for this node
   */
  private boolean isSeriesNode() {
    // The seriesInfo map given to the constructor decides this; getActualShape passes the
    // context's edge span map here.
    return seriesInfo.get(node) instanceof SeriesNodeInfo;
  }

  /**
   * Places the entries of the series edge of this node around the node's center.
   * @param shape the node shape to add the placed entries to
   * @param bundledEdgeDescriptors maps edges to their entries
   * @param context the {@link PlacementContext} for the current node layout.
   */
  private void placeSeriesNode(NodeShape shape, DataMap bundledEdgeDescriptors, PlacementContext context) {
    // Overwritten for every entry, so it only ever reflects the entry currently being checked.
    boolean modified = false;
    GraphEdge routeEdge = ((SeriesNodeInfo) seriesInfo.get(node)).getEdge();
    Map groupEnlargements = new HashMap();
    // collects the entries to be placed
    List componentEdges = new ArrayList();
    EdgeBundleEntry[] componentEdgeDescriptors = (EdgeBundleEntry[]) bundledEdgeDescriptors.get(routeEdge);
    // identifies and collects the non-empty entries that need to be placed
    if (componentEdgeDescriptors != null) {
      for (int i = 0; i < componentEdgeDescriptors.length; i++) {
        final EdgeBundleEntry element = componentEdgeDescriptors[i];
        
        final NodeBox componentEdgeBox = element.getBox();
        final LabelSide labelSide = LabelSide.RIGHT_LOWER;
        context.getEdgeRouter().apply(layoutGraph, element, labelSide);
        final EdgeLayout edgeLayout = element.getLayout();
        modified = edgeLayout.isAtCenter();

        if (RouterOptions.flag != 0) {
          break;
        }
        
        // Only entries placed at the center with a non-empty box are collected; each is mapped to
        // the node's center, which placeEdgeBundles reads as its port position.
        if (modified && componentEdgeBox.getWidth() > 0 && componentEdgeBox.getHeight() > 0) {
          componentEdges.add(element);
          groupEnlargements.put(element, layoutGraph.getCenter(node));
        }
      }
    }
    
    // placeEdgeBundles is called only with at least one entry, since it sorts and sweeps over
    // them.
    if (!componentEdges.isEmpty()) {
      placeEdgeBundles(shape, componentEdges, groupEnlargements, MODE_SERIES, context);
    }
  }

  /**
   * Places the entries of the edges on one side of the node.
   * @param shape the node shape to add the placed entries to
   * @param bundledEdgeDescriptors maps edges to their entries
   * @param criticalLeft the critical left group
   * @param criticalRight the critical right group
   * @param context the {@link PlacementContext} for the current node layout.
   * @param left true if the left edges are to be placed
   */
  private void placeEdgeGroups(NodeShape shape, DataMap bundledEdgeDescriptors, List criticalLeft,
                               List criticalRight, PlacementContext context, boolean left) {
    Map groupEnlargements = new HashMap();
    List componentEdges = new ArrayList();
    List routeEdges = left ? criticalLeft : criticalRight;
    // The critical route is only followed when more than one edge arrives at this side; with a
    // single edge, all edges of the side are collected instead.
    double portCount = left ? node.inDegree() : node.outDegree();

    if (context.hasSeriesLayout(node) && routeEdges != null && portCount > 1) {

      NodeGeometryMap edgeLists = context.getEdgeSpans();

      // collect the entries associated with the critical route edges
      CollectEdgesLoop: for (Iterator iter = routeEdges.iterator(); iter.hasNext();) {
        final RouteEntry routeEntry = (RouteEntry) iter.next();
        GraphEdge routeEdge = routeEntry.getEdge();
        
        // get the opposite node of the critical edge
        GraphNode child = left ? routeEdge.source() : routeEdge.target();
        
        // If the opposite node is itself a series node, its series edge carries the entries to
        // place.
        if (edgeLists.get(child) instanceof SeriesNodeInfo) {
          SeriesNodeInfo seriesNodeInfo = (SeriesNodeInfo) edgeLists.get(child);
          routeEdge = seriesNodeInfo.getEdge();
        }
      
        EdgeBundleEntry[] edgeDescriptors = (EdgeBundleEntry[]) bundledEdgeDescriptors.get(routeEdge);
        // Edges without entries are skipped; the remaining route edges are still handled.
        if (null == edgeDescriptors) {
          continue;
        } 
        
        for (int i = 0; i < edgeDescriptors.length; i++) {
          final EdgeBundleEntry element = edgeDescriptors[i];
          final NodeBox bundleBox = element.getBox();
          final LabelSide labelSide = LabelSide.RIGHT_LOWER;
          context.getEdgeRouter().apply(layoutGraph, element, labelSide);
          final EdgeLayout edgeLayout = element.getLayout();
          
          boolean combinedEdgeCanBeRoutedAccordingCritical  = canRoute(bundleBox, edgeLayout, routeEdge, left);
          if (RouterOptions.flag != 0) {
            break CollectEdgesLoop;
          }

          if (combinedEdgeCanBeRoutedAccordingCritical) {
            componentEdges.add(element);
            
            PortRange portRange = getPortRange(routeEdge, left);
            PortRange routePortRange = routeEntry.getPortRange();
            EdgeOffsets edgeOffsets = context.getEdgeLayout(routeEdge);
            
            double beginPortRange = left ? edgeOffsets.getTargetOffset() : edgeOffsets.getSourceOffset();
           
            NodeBounds nodeBounds = layoutGraph.getNodeBounds(node);
            
            // Clamped example: node x 100, offset 5, route port x 120 gives begin = min(95, 120) =
            // 95.
            if (portRange.getX() > routePortRange.getX()) {
              // do not start beyond the node's near border minus the offset
              double begin = Math.min(nodeBounds.getX() - beginPortRange, routePortRange.getX());
              PortRange newRoutePortRange =  new PortRange(begin, routePortRange.getY());
              groupEnlargements.put(element, newRoutePortRange);
            } else if (portRange.getX() < routePortRange.getX()) { 
              // do not start before the node's far border plus the offset
              double maxBarycenter = nodeBounds.getX() + nodeBounds.getWidth() + beginPortRange;
              double begin = Math.max(maxBarycenter, routePortRange.getX());
              PortRange newRoutePortRange =  new PortRange(begin, routePortRange.getY());
              groupEnlargements.put(element, newRoutePortRange);
            } else {
              // Equal x: the route port range is used unchanged.
              groupEnlargements.put(element, routePortRange);
            }
          }
        }
      }
    } else { 
      // just collect all edges on that side and place them.
      for (EdgeCursor edec = getEdgeCursor(left); edec.ok(); edec.next()) {
        GraphEdge componentEdge = edec.edge();
        EdgeBundleEntry[] edgeDescriptors = (EdgeBundleEntry[]) bundledEdgeDescriptors.get(componentEdge);
        if (edgeDescriptors != null) {
          for (int i = 0; i < edgeDescriptors.length; i++) {
            final EdgeBundleEntry element = edgeDescriptors[i];
            final NodeBox bundleBox = element.getBox();
            final LabelSide labelSide = LabelSide.RIGHT_LOWER;
            context.getEdgeRouter().apply(layoutGraph, element, labelSide);
            final EdgeLayout edgeLayout = element.getLayout();
            
            if (canRoute(bundleBox, edgeLayout, componentEdge, left)) {
              componentEdges.add(element);
              
              PortRange portRange = getPortRange(componentEdge, left);
              groupEnlargements.put(element, portRange);

              if (RouterOptions.flag != 0) {
                break;
              }
              
            }
          }
        }
      }
    }
    
    if (!componentEdges.isEmpty()) {
      int mode = left ? MODE_LEFT : MODE_RIGHT;
      placeEdgeBundles(shape, componentEdges, groupEnlargements, mode, context);
    }
  }

  /**
   * Returns <code>true</code> if the specified entry is non-empty and is to be placed on the specified side.
   * @param bundleBox the box of the entry
   * @param edgeLayout the layout of the entry
   * @param rootEdge the edge the entry belongs to
   * @param left whether the left side is handled
   * @return <code>true</code> if the specified entry is to be placed on the specified side
   */
  private boolean canRoute(NodeBox bundleBox, EdgeLayout edgeLayout, GraphEdge rootEdge, boolean left) {
    // Entries with zero width or height are never placed.
    if (bundleBox.getWidth() > 0 && bundleBox.getHeight() > 0) {
      
      if (left) {
        // On the left side only entries placed at the source qualify.
        return edgeLayout.isAtSource();
      } else {
        // Edges without a RouteFlag count as main flow.
        boolean isMainFlow = true;
        Object info = edgeInfo.get(rootEdge);
        if (info instanceof RouteFlag) {
          RouteFlag flag = (RouteFlag) info;
          isMainFlow = !flag.isSecondary();
        }
        // On the right side, entries at the target always qualify; entries at the center qualify
        // only for edges not flagged secondary.
        return edgeLayout.isAtTarget() || (isMainFlow && edgeLayout.isAtCenter());
      }
    }
    return false;
  }

  /**
   * Returns the edge cursor for iterating the edges on the left or right side of the node.
   * @param left whether the left side is handled
   * @return the edge cursor
   */
  private EdgeCursor getEdgeCursor(boolean left) {
    return left ? node.inEdges() : node.outEdges();
  }

  /**
   * Returns the port point of the specified edge on the left or right side.
   * @param bundle the edge
   * @param left whether the left side is handled
   * @return the port point
   */
  private PortRange getPortRange(GraphEdge bundle, boolean left) {
    return left ? layoutGraph.getLeftPoint(bundle) : layoutGraph.getRightPoint(bundle);
  }

  /**
   * Places the specified entries next to each other and adds them to the shape of the node.
   * 
   * @param shape the node shape to add the placed entries to
   * @param bundles the entries to place
   * @param portPositions maps each entry to the point it is placed at
   * @param mode the placement mode
   * @param context the {@link PlacementContext} for the current node layout.
   */
  private void placeEdgeBundles(NodeShape shape, List bundles, Map portPositions, int mode, PlacementContext context) {
    NodeBounds bounds = layoutGraph.getNodeBounds(node);
    LabelSide labelSide = LabelSide.RIGHT_LOWER;
    
    // sort all bundles according their port position
    Collections.sort(bundles, new EdgeBundleComparator(portPositions));
    
    // Right and series modes stack entries beyond the shape's max Y; left mode stacks them beyond
    // its min Y.
    boolean accuratePortWidth = 
      mode == MODE_RIGHT || mode == MODE_SERIES;

    // extremes of the sweep bounds, used for centering in series mode
    double minValue = Double.MAX_VALUE;
    double maxValue = -Double.MAX_VALUE;
    SweepBounds bnds;
    if (accuratePortWidth) {
      bnds = new SweepBounds(-Double.MAX_VALUE, Double.MAX_VALUE, shape.getMaxY());
      minValue = shape.getMaxY();
    } else {
      bnds = new SweepBounds(-Double.MAX_VALUE, Double.MAX_VALUE, shape.getMinY());
      maxValue = shape.getMinY();
    }
    
    double routeEdgeOffset = context.getEdgeOffset();
    EdgeLayout lastEdgeDescriptor = null;
    for (Iterator iter = bundles.iterator(); iter.hasNext();) {
      EdgeBundleEntry bundle = (EdgeBundleEntry) iter.next();
      PortRange portPosition = (PortRange) portPositions.get(bundle);
      double x = portPosition.getX();
      EdgeLayout edgeDescriptor = bundle.getLayout();
      
      if (RouterOptions.flag != 0) {
        break;
      }
      
      // entries with a different placement start a new group
      if (lastEdgeDescriptor != null && lastEdgeDescriptor.getPlacement() != edgeDescriptor.getPlacement()) {
        if (accuratePortWidth) {
          bnds.setValues(-Double.MAX_VALUE, Double.MAX_VALUE, bnds.getMax());
          
          if (RouterOptions.flag != 0) {
            bnds.setValues(-Double.MAX_VALUE, Double.MAX_VALUE, bnds.getMin());
          }
        } else {
          bnds.setValues(-Double.MAX_VALUE, Double.MAX_VALUE, bnds.getMin());
        }
      }
      
      // Negative distances are clamped to 0.
      double edgeSpacing = Math.max(0, edgeDescriptor.getDistance());
      int side = bundleSide(bundle, labelSide);
      // Example with port x 100, width 30, spacing 5: west gives 65 so the right border ends at
      // 95, east gives 105, otherwise 85 centers it.
      double shapeEdgeWidth = bundle.getWidth();
      if (side == SIDE_WEST) {
        double bundleWidth = shapeEdgeWidth;
        x = x - bundleWidth - edgeSpacing;
      } else if (side == SIDE_EAST) {
        x = x + edgeSpacing;
      } else {
        // center the entry on its port position
        x = x - (shapeEdgeWidth * 0.5);
      }
      bundle.setLocation(x, bundle.getY());
      
      // compute the vertical offset of the entry
      NodeBox edgeBox = bundle.getBox();
      double verticalOffset = 0.0;
      
      if (accuratePortWidth) {
        // Moves the entry's border against the current sweep line, leaving the context's edge
        // offset, 2.0, as a gap.
        verticalOffset = -bnds.getDistanceTo(BorderLines.minBorder(edgeBox)) + routeEdgeOffset; 
        
        if (RouterOptions.flag != 0) {
          verticalOffset = BorderLines.maxBorder(edgeBox).getDistanceTo(bnds) - routeEdgeOffset; 
        }
      } else {
        verticalOffset = BorderLines.maxBorder(edgeBox).getDistanceTo(bnds) - routeEdgeOffset; 
      }
      bundle.setLocation(bundle.getX(), bundle.getY() + verticalOffset);

      // update the current sweep bounds with the dimensions of the entry
      if (accuratePortWidth) {
        bnds.mergeMax(BorderLines.maxBorder(edgeBox));
        maxValue = bnds.getMax();
        
        if (RouterOptions.flag != 0) {
          bnds.mergeMin(BorderLines.minBorder(edgeBox));
          minValue = bnds.getMin();
        }
      } else {
        bnds.mergeMin(BorderLines.minBorder(edgeBox));
        minValue = bnds.getMin();
      }
      lastEdgeDescriptor = edgeDescriptor;

      if (RouterOptions.flag != 0) {
        break;
      }
    }

    // Series mode centers the stacked entries on the node, e.g. extents 10 to 50 have center 30;
    // with a node center of 40 all entries shift by 10.
    double yShift = 0.0;
    if (mode == MODE_SERIES) {
      double centerYOfBundles = (maxValue + minValue) * 0.5;
      double centerYOfNode = layoutGraph.getCenterY(node);
      yShift = centerYOfNode - centerYOfBundles;
    }

    // shift the entries, add them to the node's shape and make their coordinates relative to the node
    for (Iterator iter = bundles.iterator(); iter.hasNext();) {
      EdgeBundleEntry bundle = (EdgeBundleEntry) iter.next();
      bundle.setLocation(bundle.getX(), bundle.getY() + yShift);
      shape.addBox(bundle.getBox());
      
      bundle.setLocation(bundle.getX() - bounds.getX(), bundle.getY() - bounds.getY());
      
      if (RouterOptions.flag != 0) {
        break;
      }
    }
  }

  /**
   * Returns one of the sides SIDE_NORTH,...,SIDE_NONE where this entry must be positioned.
   * @param bundle the entry under consideration
   * @param labelSide the side to be considered
   * @return one of the sides SIDE_NORTH,...,SIDE_NONE where this entry must be positioned
   */
  private int bundleSide(EdgeBundleEntry bundle, LabelSide labelSide) {
    EdgeLayout bundleLayout = bundle.getLayout();
    // Entries on the edge have no side and are centered on their port.
    if (bundleLayout.isOnEdge()) {
      return SIDE_NONE;
    }
    
    // placeEdgeBundles always passes RIGHT_LOWER, so there only WEST, EAST or NONE result.
    boolean isLeft = labelSide == LabelSide.LEFT_UPPER || labelSide == LabelSide.LEFT_LOWER;
    boolean isRight = labelSide == LabelSide.RIGHT_UPPER || labelSide == LabelSide.RIGHT_LOWER; 
      
    // West and east depend on both the side mode (absolute, relative or mirrored) and whether the
    // entry lies left or right of the edge.
    if ((bundleLayout.isSideAbsolute() && labelSide == LabelSide.RIGHT_UPPER && bundleLayout.isLeftOfEdge())
        || (bundleLayout.isSideAbsolute() && labelSide == LabelSide.RIGHT_LOWER && bundleLayout.isRightOfEdge())
        || (bundleLayout.isSideRelative() && isRight && bundleLayout.isLeftOfEdge())
        || (bundleLayout.isSideMirrored() && isRight && bundleLayout.isLeftOfEdge())) {
      return SIDE_WEST;
    } else if ((bundleLayout.isSideAbsolute() && labelSide == LabelSide.RIGHT_UPPER && bundleLayout.isRightOfEdge())
               || (bundleLayout.isSideAbsolute() && labelSide == LabelSide.RIGHT_LOWER && bundleLayout.isLeftOfEdge())
               || (bundleLayout.isSideRelative() && isRight && bundleLayout.isRightOfEdge())
               || (bundleLayout.isSideMirrored() && isRight && bundleLayout.isRightOfEdge())) {
      return SIDE_EAST;
    } else if ((bundleLayout.isSideAbsolute() && labelSide == LabelSide.LEFT_UPPER && bundleLayout.isRightOfEdge())
               || (bundleLayout.isSideAbsolute() && labelSide == LabelSide.LEFT_LOWER && bundleLayout.isLeftOfEdge())
               || (bundleLayout.isSideRelative() && isLeft && bundleLayout.isLeftOfEdge())
               || (bundleLayout.isSideMirrored() && isLeft && bundleLayout.isRightOfEdge())) {
      return SIDE_NORTH;
    } else if ((bundleLayout.isSideAbsolute() && labelSide == LabelSide.LEFT_UPPER && bundleLayout.isLeftOfEdge())
               || (bundleLayout.isSideAbsolute() && labelSide == LabelSide.LEFT_LOWER && bundleLayout.isRightOfEdge())
               || (bundleLayout.isSideRelative() && isLeft && bundleLayout.isRightOfEdge())
               || (bundleLayout.isSideMirrored() && isLeft && bundleLayout.isLeftOfEdge())) {
      return SIDE_SOUTH;
    }
    
    return SIDE_NONE;
  }

  /**
   * Adds the bounds of the entries registered for this node, translated to absolute coordinates, to the shape.
   * @param shape collects the bend bounds 
   */
  void placeBendPoints(NodeShape shape) {
    NodeBounds bounds = layoutGraph.getNodeBounds(node);
    DataMap pointDescriptors = layoutGraph.getDataProvider(LayoutKeys.NODE_ENTRIES_KEY);
    if (null == pointDescriptors) {
      return;
    }
    
    // Nodes without registered entries add nothing.
    EdgeBundleEntry[] nodeDescriptors = (EdgeBundleEntry[]) pointDescriptors.get(node);
    if (nodeDescriptors == null) {
      return;
    }
    // translate the coordinates relative to the node's center to their absolute position
    double offsetLeft = bounds.getX() + bounds.getWidth() / 2.0;
    double offsetTop = bounds.getY() + bounds.getHeight() / 2.0;
    for (int i = 0; i < nodeDescriptors.length; i++) {
      final EdgeBundleEntry element = nodeDescriptors[i];
      NodeBox pointBox = element.getBox();
      BoundsRect points = pointBox.getRect(); 
      shape.addRect(points.x + offsetLeft, points.y + offsetTop, 
              points.width, points.height);

      if (RouterOptions.flag != 0) {
        break;
      }
    }
  }

  /**
   * Adds the bounds of the node enlarged by its label insets to the specified shape.
   * @param shape the node shape on which the labels must be enlarged
   */
  void placeLabels(NodeShape shape) {
    LabelInsets insets = LabelInsets.forNode(layoutGraph, node);
    
    // Without label insets the shape is left as it is.
    if (insets != null) {
      BoundsRect nodePosition = layoutGraph.getRect(node);
      shape.addRect(
                        nodePosition.getX() - insets.left, 
                nodePosition.getY() - insets.top,
                        nodePosition.getWidth() + insets.left + insets.right,
                nodePosition.getHeight() + insets.top + insets.bottom);
    }
  }
}
