package layout.seriesparallel.placement;

import B.base.EdgeCursor;
import B.base.NodeCursor;
import layout.base.DataMap;
import layout.base.EdgeList;
import layout.base.GraphEdge;
import layout.base.GraphNode;
import layout.seriesparallel.DecompositionKeys;
import layout.seriesparallel.LayoutGraph;
import layout.seriesparallel.composite.CompositeKeys;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The settings of a series-parallel placement, and the layouter that runs it.
 * <p>
 * {@link #doLayout} is a stand-in: it neither decomposes the graph nor arranges its nodes. Each node
 * is its own decomposition node and stays where it is; the shape of each node is built with its
 * edge entries, a group node given under {@link CompositeKeys#GROUP_NODE_KEY} is padded once around
 * all nodes it holds, and each edge with an {@link EdgeList} under
 * {@link DecompositionKeys#EDGE_LISTS_KEY} passes its offsets on to the edges of that list.
 */
public class RouterOptions {
  /** Control-flow flag, always 0. */
  public static int flag;

  /** Node to its {@link NodeLayoutInfo}. */
  public static final Object NODE_LAYOUT_KEY = "RouterOptions.NODE_LAYOUT_KEY";
  /** Node to its {@link Comparator}. */
  public static final Object COMPARATOR_KEY = "RouterOptions.COMPARATOR_KEY";
  /** Edge to its {@link EdgeOffsets}; after a run it holds the offsets passed on. */
  public static final String EDGE_LAYOUT_KEY = "y.layout.seriesparallel.SeriesParallelLayouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";

  public void doLayout(final LayoutGraph graph) {
    PlacementContext pc = new PlacementContext(graph, this);
    try {
      NodeLayoutStrategy placement = new NodeLayoutStrategy() {
        public NodeShape layoutNode(GraphNode node, PlacementContext context) {
          NodeShape shape = context.getActualShape(node);
          new SeriesParallelPlacer(node, graph, context.getEdgeSpans(), context.getEdgeRoutes())
              .placeChildren(shape, context, null, null);
          context.setNodeBounds(node, shape);
          return shape;
        }
      };
      DataMap groups = graph.getDataProvider(CompositeKeys.GROUP_NODE_KEY);
      final Map members = new HashMap(); // group node to the shape of all its nodes
      for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        NodeShape shape = placement.layoutNode((GraphNode) nc.node(), pc);
        GraphNode group = groups != null ? (GraphNode) groups.get(nc.node()) : null;
        if (group != null) {
          if (members.get(group) == null) {
            members.put(group, new NodeShape());
          }
          ((NodeShape) members.get(group)).addRect(shape.getMinX(), shape.getMinY(),
              shape.getMaxX() - shape.getMinX(), shape.getMaxY() - shape.getMinY());
        }
      }
      NodeLayoutStrategy content = new NodeLayoutStrategy() {
        public NodeShape layoutNode(GraphNode group, PlacementContext context) {
          return (NodeShape) members.get(group);
        }
      };
      for (Iterator it = members.keySet().iterator(); it.hasNext();) {
        GraphNode group = (GraphNode) it.next();
        new PaddedNodePlacement(content, group).layoutNode(group, pc);
      }
      DataMap edgeLists = graph.getDataProvider(DecompositionKeys.EDGE_LISTS_KEY);
      for (EdgeCursor ec = graph.edges(); edgeLists != null && ec.ok(); ec.next()) {
        if (edgeLists.get(ec.edge()) != null) {
          pc.routeEdges((GraphEdge) ec.edge(), (EdgeList) edgeLists.get(ec.edge()));
        }
      }
    } finally {
      pc.dispose();
    }
    // the offsets passed on outlive the context in the edge layout provider it restored
    DataMap savedLayouts = PlacementContext.getSavedLayouts(pc);
    if (savedLayouts != null) {
      savedLayouts.putAll(PlacementContext.getEdgeOffsetMap(pc));
    }
  }

  /** No default: a node without layout information counts as fixed. */
  public NodeLayoutInfo getDefaultNodeLayout() {
    return null;
  }

  public Comparator getNodeComparator() {
    return null;
  }

  public EdgeOffsets getDefaultEdgeLayout() {
    return new EdgeOffsets(0, 0);
  }

  public byte getAlignment() {
    return 0;
  }

  public double getEdgeSpacing() {
    return 10;
  }

  public double getLabelSpacing() {
    return 5;
  }

  public double getSideSpacingBase() {
    return 10;
  }

  public double getMinDistance() {
    return 10;
  }

  public double getNodeSpacing() {
    return 20;
  }

  public double getGap() {
    return 10;
  }

  public double getRouteSpacing() {
    return 10;
  }

  public boolean isRouteEdges() {
    return true;
  }

  public boolean isSideLayout() {
    return false;
  }
}
