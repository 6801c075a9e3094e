package layout.seriesparallel.placement;

import layout.base.DataMap;
import layout.base.EdgeCursor;
import layout.base.EdgeDataMap;
import layout.base.EdgeList;
import layout.base.EdgeLookup;
import layout.base.EdgeLookupMap;
import layout.base.GraphEdge;
import layout.base.GraphNode;
import layout.base.NodeGeometryMap;
import layout.seriesparallel.DecompositionKeys;
import layout.seriesparallel.EdgeRouter;
import layout.seriesparallel.LabelInsets;
import layout.seriesparallel.LayoutGraph;
import layout.util.DataFactory;
import layout.util.DecompositionHelper;

import java.util.Comparator;

/**
 * Provides context information for the placement algorithms, e.g. {@link SeriesParallelPlacer}.
 * Holds the settings of the layout run and the maps that store the shapes of decomposition nodes
 * and the layout information of edges.
 * @see SeriesParallelPlacer
 */
class PlacementContext {
  /**
   * Used by getSideSpacing.
   */
  private static final double SQRT2 = Math.sqrt(2);

  private final LayoutGraph layoutGraph;

  private final EdgeDataMap edgeRoutesSecondary;

  // shapes of the decomposition nodes that have been stored
  private final NodeGeometryMap nodeBounds;
  private final NodeGeometryMap edgeSpans;

  private final DecompositionHelper leftDecomposition; 
  private final DecompositionHelper rightDecomposition;

  private final EdgeDataMap edgeRoutes;
  // the edge layout descriptors registered before this context; restored on disposal
  private final DataMap savedLayouts;
  // maps edge offsets to edges
  private final EdgeDataMap edgeOffsetMap;
    
  private final EdgeRouter edgeRouter;

  private final RouteContext routeContext;

  private DataMap nodeLayouts;
  private final double edgeOffset;
  
  private final NodeLayoutInfo defaultNodeLayout;
  private final EdgeOffsets defaultEdgeLayout;
  private final Comparator nodeComparator;
  private final double edgeSpacing;
  private final double minDistance;
  private final double nodeSpacing;
  private final double sideSpacingBase;
  private final double gap;
  private final boolean sideLayout;
  private final double labelSpacing;
  private final double routeSpacing;
  private final boolean routeEdges;
  
  private final byte alignment;
  
  /**
   * Creates an instance of PlacementContext for the specified graph.
   * @param graph the graph to be placed
   * @param layouter the settings for the current layout.
   */ 
  public PlacementContext(LayoutGraph graph, RouterOptions layouter) {
    this.layoutGraph = graph;
    
    this.edgeRoutesSecondary = graph.createEdgeMap();
    this.nodeBounds = graph.createNodeMap();
    this.edgeSpans = graph.createNodeMap();
    this.edgeRoutes = graph.createEdgeMap();
    // Fixed gap between stacked entries in placeEdgeBundles, not taken from the options.
    this.edgeOffset = 2.0;
    this.edgeRouter = new DefaultEdgeRouter();
    this.routeContext = new RouteContext(graph, this);

    this.defaultNodeLayout = layouter.getDefaultNodeLayout();
    this.nodeComparator = layouter.getNodeComparator();

    this.alignment = layouter.getAlignment();
    this.edgeSpacing = layouter.getEdgeSpacing();
    this.labelSpacing = layouter.getLabelSpacing();
    this.sideSpacingBase = layouter.getSideSpacingBase();
    
    DecompositionHelper leftDecomposition = null;
    if (graph.getDataProvider(DecompositionKeys.LEFT_DECOMPOSITION_KEY) != null) {
      leftDecomposition = DecompositionHelper.create(graph, DecompositionKeys.LEFT_DECOMPOSITION_KEY);
      // Each decomposition helper is created only when its data provider is present, so dispose
      // checks both for null.
      if (RouterOptions.flag != 0) {
        leftDecomposition = null;
      }
    }
    this.leftDecomposition = leftDecomposition;
    
    DecompositionHelper rightDecomposition = null;
    if (graph.getDataProvider(DecompositionKeys.RIGHT_DECOMPOSITION_KEY) != null) {
      rightDecomposition = DecompositionHelper.create(graph, DecompositionKeys.RIGHT_DECOMPOSITION_KEY);
      if (RouterOptions.flag != 0) {
        rightDecomposition = null;
      }
    }
    this.rightDecomposition = rightDecomposition;

    // save the original layout descriptors
    this.savedLayouts = graph.getDataProvider(RouterOptions.EDGE_LAYOUT_KEY);
    // ...and prepare the map that we are going to fill with the layout information
    this.edgeOffsetMap = DataFactory.createEdgeMap();
    // From here until dispose, edge layout lookups on this graph go through this context.
    graph.addDataProvider(RouterOptions.EDGE_LAYOUT_KEY, new RouteLayoutDescriptor(this));
    
    this.defaultEdgeLayout = layouter.getDefaultEdgeLayout();
    this.minDistance = layouter.getMinDistance();
    this.nodeSpacing = layouter.getNodeSpacing();
    this.gap = layouter.getGap();
    this.routeSpacing = layouter.getRouteSpacing();
    this.routeEdges = layouter.isRouteEdges();
    this.sideLayout = layouter.isSideLayout();
  }

  /**
   * Returns the route edge for the specified edge.
   * @param edge the edge to query
   * @return the route edge for the specified edge.
   */
  public GraphEdge getRouteEdge(GraphEdge edge) {
    return getRouteContext().getRouteEdge(edge);
  }

  /**
   * Returns the actual boundary of a decomposition node, using the current 
   * node geometry from the working graph.
   * @param node the node of the decomposition graph
   * @return the actual boundary of a decomposition node
   */
  public NodeShape getActualShape(GraphNode node) {
    LayoutGraph graph = getLayoutGraph();
    NodeShape shape = new NodeShape();
    shape.addBounds(graph.getRect(node));
    SeriesParallelPlacer placer = new SeriesParallelPlacer(node, graph, getEdgeSpans(), getEdgeRoutes());
    if (isRouteEdges()) {
      placer.placeBendPoints(shape);
    }
    if (LabelInsets.isEnabled(graph)) {
      placer.placeLabels(shape);
    }
    
    return shape;
  }
  
  /**
   * Returns the stored bounds of a decomposition node.
   * @param node the node of the decomposition graph
   * @return the stored bounds of a decomposition node
   */
  public NodeShape getNodeBounds(GraphNode node) {
    // Bounds stored by setNodeBounds take precedence.
    NodeShape actualBounds = (NodeShape) nodeBounds.get(node);
    if (actualBounds != null) {
      return actualBounds;
    } else {
      // no bounds stored: for a decomposition node of type 0 the bounds of its edge are used,
      // otherwise an empty shape is returned.
      DecompositionNode contractionNodeInfo = 
        (DecompositionNode) node.getGraph().getDataProvider("y.layout.seriesparallel.SeriesParallelGraph.DECOMPOSITION_NODES_DPKEY").get(node);
      
      // Type 0 nodes take the shape of the edge their key maps to.
      if (0 == contractionNodeInfo.getType()) {
        GraphEdge repValue = contractionNodeInfo.getMapping().getEdge(contractionNodeInfo.getKey());
        return new NodeShape(getLayoutGraph(), repValue);
      } else {
        return new NodeShape();
      }
    }
  }

  /**
   * Stores the bounds of a decomposition node.
   * @param node the node of the decomposition graph
   * @param shape the outer bounds of the decomposition node
   */
  public void setNodeBounds(GraphNode node, NodeShape shape) {
    this.nodeBounds.set(node, shape);
  }

  /**
   * Disposes this context by removing all data created for it from {@link #layoutGraph}.
   */
  public void dispose() {
    routeContext.dispose();
    if (leftDecomposition != null) {
      leftDecomposition.dispose();
    }
    if (rightDecomposition != null) {
      rightDecomposition.dispose();
    }
    
    // reset the original layout descriptors
    if (savedLayouts != null) {
      layoutGraph.addDataProvider(RouterOptions.EDGE_LAYOUT_KEY, savedLayouts);
      if (RouterOptions.flag != 0) {
        layoutGraph.removeDataProvider(RouterOptions.EDGE_LAYOUT_KEY);
      }
    } else {
      layoutGraph.removeDataProvider(RouterOptions.EDGE_LAYOUT_KEY);
    }
    layoutGraph.disposeNodeMap(this.nodeBounds);
    layoutGraph.disposeNodeMap(this.edgeSpans);
    layoutGraph.disposeEdgeMap(this.edgeRoutes);
    layoutGraph.disposeEdgeMap(this.edgeRoutesSecondary);
  }

  /**
   * @return Returns the layoutGraph.
   */
  public LayoutGraph getLayoutGraph() {
    return layoutGraph;
  }

  /**
   * @return Returns the edgeSpans.
   */
  public NodeGeometryMap getEdgeSpans() {
    return edgeSpans;
  }
  
  /**
   * @return Returns the edge routes map.
   */
  public EdgeDataMap getEdgeRoutes() {
    return this.edgeRoutes;
  }

  /**
   * Returns the layout information of the specified node.
   * @param node the node to query
   * @return the layout information of the specified node
   */
  public NodeLayoutInfo getNodeLayout(GraphNode node) {
    // Falls back to the default layout when no provider exists or the node has no entry.
    DataMap layoutMap = layoutGraph.getDataProvider(RouterOptions.NODE_LAYOUT_KEY);
    if (null != layoutMap && null != layoutMap.get(node)) {
      return (NodeLayoutInfo) layoutMap.get(node);
    }
    return this.defaultNodeLayout;
  }

  /**
   * @return Returns the edge router.
   */
  public EdgeRouter getEdgeRouter() {
    return this.edgeRouter;
  }

  /**
   * Returns the edge offset.
   * @return the edge offset
   */
  public double getEdgeOffset() {
    return this.edgeOffset;
  }
  
  /**
   * @return Returns the data of the leftDecomposition if available or null otherwise.
   */
  public EdgeLookup getLeftDecomposition() {
    return leftDecomposition != null ? (EdgeLookupMap) leftDecomposition.getData() : null;
  }

  /**
   * @return Returns the data of the rightDecomposition if available or null otherwise.
   */
  public EdgeLookup getRightDecomposition() {
    return rightDecomposition != null ? (EdgeLookupMap) rightDecomposition.getData() : null;
  }
  
  /**
   * @return Returns the edgeRoutesSecondary map.
   */
  public EdgeDataMap getEdgeRoutesSecondary() {
    return edgeRoutesSecondary;
  }

  /**
   * Returns the layout descriptor that is associated with the specified edge,
   * or the default one.
   * @param bundle the edge to query
   * @return the layout descriptor that is associated with the specified edge
   */
  public EdgeOffsets getEdgeLayout(GraphEdge bundle) {
    // Falls back to the default descriptor when no provider exists or the edge has no entry.
    DataMap layoutMap = layoutGraph.getDataProvider(RouterOptions.EDGE_LAYOUT_KEY);
    if (null != layoutMap && null != layoutMap.get(bundle)) {
      return (EdgeOffsets) layoutMap.get(bundle);
    }
    return this.defaultEdgeLayout;
  }
  
  /**
   * Writes into the context's own map, exposed through getEdgeOffsetMap, not into the provider
   * read by getEdgeLayout.
   */
  public void setEdgeLayout(GraphEdge bundle, EdgeOffsets offsets) {
    edgeOffsetMap.set(bundle, offsets);
  }
  
  /**
   * Returns the local comparator of the specified node, or the global comparator
   * if that node has no associated comparator.
   * @param  node the graph node under consideration
   * @return the local comparator of the specified node, or the global comparator
   * if that node has no associated comparator
   */
  public Comparator getComparator(GraphNode node) {
    DataMap comparatorMap = layoutGraph.getDataProvider(RouterOptions.COMPARATOR_KEY);
    if (null != comparatorMap && null != comparatorMap.get(node)) {
      return (Comparator) comparatorMap.get(node);
    }
    return this.nodeComparator;
  }

  /**
   * @return Returns the minimal distance.
   */
  public double getMinDistance() {
    return minDistance;
  }
  
  /**
   * @return Returns the node spacing.
   */
  public double getNodeSpacing() {
    return nodeSpacing;
  }

  /**
   * @return Returns the gap.
   */
  public double getGap() {
    return gap;
  }
  
  /**
   * @return Returns the side layout parameter.
   */
  public boolean isSideLayout() {
    return sideLayout;
  }

  /**
   * @return Returns the routeSpacing.
   */
  public double getRouteSpacing() {
    return routeSpacing;
  }

  /** 
   * Returns the route context.
   * @return the route context
   */
  public RouteContext getRouteContext() {
    return this.routeContext;
  }

  /**
   * @return Returns the routeEdges setting.
   */
  public boolean isRouteEdges() {
    return routeEdges;
  }
  
  /**
   * @return Returns the alignment.
   */
  public byte getAlignment() {
    return alignment;
  }
  

  /**
   * @return the edge spacing.
   */
  public double getEdgeSpacing() {
    return edgeSpacing;
  }
  
  /**
   * @return half the side spacing base multiplied by the square root of two.
   */
  public double getSideSpacing() {
    // Example: a base of 10 gives 10 / 2 * 1.414 = about 7.07.
    return sideSpacingBase / 2 * SQRT2;
  }

  /**
   * @return the label spacing.
   */
  public double getLabelSpacing() {
    return labelSpacing;
  }

  
  /**
   * Returns whether the specified node has no {@link NodeConstraint} or one whose layout mode is 1.
   * @param node the node to query
   * @return whether the specified node has no {@link NodeConstraint} or one whose layout mode is 1
   */
  public boolean isNodeFixed(GraphNode node) {
    // Nodes without a NodeConstraint count as fixed too.
    NodeLayoutInfo layoutInfo = getNodeLayout(node);
    return 
      !(layoutInfo instanceof NodeConstraint) ||
      ((NodeConstraint) layoutInfo).getLayoutMode() == 1;
  }
  
  /** 
   * Returns whether the specified node has a {@link NodeConstraint} that matches {@link #followsCriticalRoute}.
   * @param node the node whose layout information to query
   * @return whether the specified node has a matching {@link NodeConstraint}
   */
  public boolean hasSeriesLayout(GraphNode node) {
    // True only for a NodeConstraint with route mode 1; SeriesParallelPlacer follows the critical
    // route only then.
    NodeLayoutInfo layoutInfo = getNodeLayout(node);
    return 
      layoutInfo instanceof NodeConstraint &&
      followsCriticalRoute(((NodeConstraint) layoutInfo));
  }
  
  /** 
   * Returns whether the route mode of the specified constraint is 1.
   * @param constraint the constraint to query
   * @return whether the route mode of the specified constraint is 1
   */
  public boolean followsCriticalRoute(NodeConstraint constraint) {
    return constraint.getRouteMode() == 1;
  }
  
  /**
   * Returns whether the alignment is 1.
   * @return whether the alignment is 1
   */
  public boolean isAlignedRoutes() {
    return getAlignment() == 1;
  }

  /** 
   * Sets the node layouts.
   * @param nodeLayouts the node layouts
   */ 
  void setNodeLayouts(DataMap nodeLayouts) {
    this.nodeLayouts = nodeLayouts;
  }
  
  /** 
   * Returns the node layouts.
   * @return the node layouts
   */ 
  DataMap getNodeLayouts() {
    return nodeLayouts;
  }

  /**
   * Assigns layout descriptors derived from the descriptor of the specified edge to the edges of the list.
   * @param decompositionEdge the edge whose descriptor is used
   * @param edges the edges to assign descriptors to
   */
  public void routeEdges(GraphEdge decompositionEdge, EdgeList edges) {
    // All edges of the list start from the same descriptor of the decomposition edge.
    EdgeOffsets compositeDescriptor = getEdgeLayout(decompositionEdge);
    for (EdgeCursor edec = edges.edges(); edec.ok(); edec.next()) {
      routeEdge(decompositionEdge, compositeDescriptor, edec.edge());

      if (RouterOptions.flag != 0) {
        break;
      }
    }
  }

  /**
   * Assigns a copy of the specified descriptor to the specified edge, keeping only the offsets of ends
   * that coincide with the ends of the decomposition edge.
   * @param decompositionEdge the edge whose ends are compared
   * @param compositeDescriptor the descriptor to copy
   * @param edge the edge under consideration
   */
  public void routeEdge(GraphEdge decompositionEdge, EdgeOffsets compositeDescriptor, GraphEdge edge) {
    GraphNode sourceNode = edge.source();
    GraphNode targetNode = edge.target();
    
    double sourceSlack = 0;
    // The && binds tighter than ||: the offset is kept when the source is the decomposition edge's
    // source, or a start node with in-degree 2.
    if (
             sourceNode.equals(decompositionEdge.source()) 
         ||
             routeContext.isStartNode(sourceNode) && 
             sourceNode.inDegree() == 2) {
      sourceSlack = compositeDescriptor.getSourceOffset();
      if (RouterOptions.flag != 0) {
        sourceSlack = 0;
      }
    }
    
    double targetSlack = 0;
    // Same rule for the target: the decomposition edge's target, or an end node with out-degree 2.
    if (
            targetNode.equals(decompositionEdge.target())
        || 
            routeContext.isEndNode(targetNode) && 
            targetNode.outDegree() == 2) { 
      targetSlack = compositeDescriptor.getTargetOffset();
      if (RouterOptions.flag != 0) {
        targetSlack = 0;
      }
    }
    // Offsets are set on the result of createCopy, not on the descriptor shared by all edges of
    // the list; ends not matched above get offset 0.
    EdgeOffsets edgeDescriptor = compositeDescriptor.createCopy();
    edgeDescriptor.setSourceOffset(sourceSlack);
    edgeDescriptor.setTargetOffset(targetSlack);
    this.setEdgeLayout(edge, edgeDescriptor);
  }

  static DataMap getSavedLayouts(PlacementContext placementContext) {
    return placementContext.savedLayouts;
  }

  static EdgeDataMap getEdgeOffsetMap(PlacementContext placementContext) {
    return placementContext.edgeOffsetMap;
  }
}
