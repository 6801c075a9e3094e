package app.layout.orthogonal;

import app.base.EdgeDataMap;
import app.base.GraphEdge;
import app.base.GraphNode;
import app.base.NodeDataMap;
import app.base.ObjectList;
import app.geom.Point2;
import app.geom.PortRange;
import app.layout.LayoutGraph;
import app.layout.orthogonal.keys.LayoutKeys;
import app.layout.orthogonal.obstacles.ObstacleSource;
import app.layout.routing.RouterCallback;
import app.layout.routing.RoutingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in orthogonal router: it routes each edge as one straight segment between the centres of
 * its end nodes and spaces the label nodes of a labelled edge evenly along it. Around that it runs
 * the label steps of {@link EdgeLabelLayouter} for the labels under
 * {@link LayoutKeys#EDGE_LABELS_KEY}, and afterwards puts the graph back as it was.
 */
public class OrthogonalRouter implements RouterCallback, ObstacleSource {
  private final int gap;
  private EdgeDataMap spacing;
  private LayoutGraph graph;
  private final List listeners = new ArrayList();
  private final List labelNodes = new ArrayList();
  final List placed = new ArrayList();
  private final Map paths = new LinkedHashMap();

  /** @param gap the unit in which free space along an edge is shared out; above 0 */
  public OrthogonalRouter(int gap) {
    this.gap = gap;
  }

  /** Sets the free space ({@link EdgeSpacing}) per edge; the path edges get theirs in it. */
  public void setEdgeSpacing(EdgeDataMap spacing) {
    this.spacing = spacing;
  }

  /** The label nodes the last run placed. */
  public List getPlacedLabelNodes() {
    return placed;
  }

  public void route(LayoutGraph graph) {
    this.graph = graph;
    labelNodes.clear();
    placed.clear();
    paths.clear();
    EdgeLabelLayouter labels = new EdgeLabelLayouter();
    labels.setGraphContext(new OrthogonalLayoutContext(this));
    labels.setEdgeSpacing(spacing);
    NodeDataMap entries = graph.getDataProvider(LayoutKeys.EDGE_LABELS_KEY);
    labels.placeLabels(this, entries != null ? entries : new NodeDataMap(), gap);
    labels.refreshLabelCounts();
    for (Iterator it = paths.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry e = (Map.Entry) it.next();
      GraphEdge[] path = (GraphEdge[]) e.getValue();
      PortRange s = graph.getSourcePoint((GraphEdge) e.getKey());
      PortRange t = graph.getTargetPoint((GraphEdge) e.getKey());
      for (int i = 1; i < path.length; i++) {
        GraphNode n = path[i - 1].target();
        double f = (double) i / path.length;
        graph.setLocation(n, new PortRange(s.x + (t.x - s.x) * f - graph.getWidth(n) / 2,
            s.y + (t.y - s.y) * f - graph.getHeight(n) / 2));
      }
    }
    labels.arrangeLabels(this);
    labels.updateLabels();
    labels.commitLayout();
    labels.restoreGraph();
    for (int i = 0; i < labelNodes.size(); i++) {
      graph.removeNode((GraphNode) labelNodes.get(i));
    }
    for (Iterator it = paths.keySet().iterator(); it.hasNext(); ) {
      graph.reInsertEdge((GraphEdge) it.next());
    }
  }

  /** Replaces the edge by a path through count new label nodes and tells the listeners. */
  void split(GraphEdge edge, int count) {
    GraphEdge[] path = new GraphEdge[count + 1];
    GraphNode from = edge.source();
    for (int i = 0; i < count; i++) {
      GraphNode labelNode = graph.createNode();
      path[i] = graph.createEdge(from, labelNode);
      from = labelNode;
    }
    path[count] = graph.createEdge(from, edge.target());
    graph.removeEdge(edge);
    paths.put(edge, path);
    for (int i = 0; i < listeners.size(); i++) {
      ((RoutingListener) listeners.get(i)).assignLabels(edge, path);
    }
  }

  public LayoutGraph getGraph() {
    return graph;
  }

  public void addListener(RoutingListener listener) {
    listeners.add(listener);
  }

  public void removeListener(RoutingListener listener) {
    listeners.remove(listener);
  }

  /** A self-loop has no straight route. */
  public boolean isIgnored(GraphEdge edge) {
    return edge.source() == edge.target();
  }

  public void addLabelNode(GraphNode node) {
    labelNodes.add(node);
  }

  /** A node takes up its own box. */
  public ObjectList getObstacles(LayoutGraph graph, GraphNode node) {
    ObjectList list = new ObjectList();
    list.add(new Point2(graph.getX(node), graph.getY(node), graph.getWidth(node), graph.getHeight(node)));
    return list;
  }
}
