package layout.seriesparallel.placement;

import layout.base.DataMap;
import layout.base.GraphNode;
import layout.geom.Insets2;
import layout.seriesparallel.LabelInsets;
import layout.seriesparallel.LayoutGraph;
import layout.seriesparallel.composite.CompositeKeys;

import java.awt.geom.Rectangle2D;

/**
 * This {@link NodeLayoutStrategy} wraps another {@link NodeLayoutStrategy} and extends the node size by a padding 
 * that can be configured by the {@link CompositeKeys#INSETS_KEY} data provider and by the label insets.
 */
class PaddedNodePlacement implements NodeLayoutStrategy {
  /**
   * Used for any node without insets in the INSETS_KEY provider.
   */
  private static final Insets2 DEFAULT_INSETS =
      new Insets2(15, 15, 15, 15);

  private final NodeLayoutStrategy delegate;
  private final GraphNode rootNode;

  /**
   * Creates a new node placement strategy that wraps the specified delegate.
   * @param delegate the delegate to be wrapped
   * @param rootNode the root node
   */
  public PaddedNodePlacement(NodeLayoutStrategy delegate, GraphNode rootNode) {
    this.delegate = delegate;
    this.rootNode = rootNode;
  }

  public NodeShape layoutNode(GraphNode node, PlacementContext pc) {

    NodeShape nodeShape = delegate.layoutNode(node, pc);

    LayoutGraph layoutGraph = pc.getLayoutGraph();
    LabelInsets labelInsets = LabelInsets.forNode(layoutGraph, rootNode);

    // Insets and label insets are taken from the root node, not from the node being laid out.
    Insets2 insets = getInsets(layoutGraph, rootNode);
    // Example: shape x from 0 to 100 with insets of 15 gives x -15 and width 130.
    double x = nodeShape.getMinX() - insets.left;
    double x2 = nodeShape.getMaxX() + insets.right;
    double y = nodeShape.getMinY() - insets.top;
    double y2 = nodeShape.getMaxY() + insets.bottom;

    // node box enlarged by padding insets
    Rectangle2D b = RouteContext.createBounds(layoutGraph, rootNode, x, y,
        x2 - x, y2 - y);

    // enlarge box by labels as well
    b.setFrame(b.getX() - labelInsets.left,
        b.getY() - labelInsets.top,
        b.getWidth() + labelInsets.left
            + labelInsets.right,
        b.getHeight() + labelInsets.top
            + labelInsets.bottom);

    // The padded box is added to the shape, and the root node gets its size; its location is the
    // box corner minus the shape's offset.
    nodeShape.addRect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
    layoutGraph.setSize(rootNode, b.getWidth(), b.getHeight());
    layoutGraph.setLocation(rootNode, b.getX() - nodeShape.getOffsetX(), b.getY()
        - nodeShape.getOffsetY());

    return nodeShape;
  }

  /**
   * Returns node insets that have been registered with the {@link CompositeKeys#INSETS_KEY} data provider.
   * @param graph the graph to query
   * @param node the graph node to query
   * @return node insets
   */
  private static Insets2 getInsets(LayoutGraph graph, GraphNode node) {
    final DataMap insetsProvider = graph.getDataProvider(CompositeKeys.INSETS_KEY);
    if(insetsProvider != null && insetsProvider.get(node) != null) {
      return Insets2.from(insetsProvider.get(node));
    }
    return DEFAULT_INSETS;
  }
}
