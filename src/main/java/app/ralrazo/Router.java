package app.ralrazo;

import app.geom.PortRange;
import app.graph.EdgeCursor;
import app.graph.EdgeDataMap;
import app.graph.Graph;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.layout.LayoutGraph;
import app.merge.MergePass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in router: its search routes each edge with one bend between the centres of its end
 * nodes, taking the cheaper of the two such routes by length plus the penalties its aligner gives,
 * and reusing a bend its aligner offers as movable. The ports of a node's out-edges get offsets
 * 0, 1, 2, ... in the order of their targets' x. It runs {@link StackAligner}'s hooks in order.
 */
public class Router {
  private LayoutGraph graph;
  private RouteOptions options;
  private final CostModel costModel = new CostModel();
  private final HashMap cells = new HashMap();
  private EdgeDataMap groups;
  Arrangement arrangement;

  public void route(LayoutGraph graph, RouteOptions options) {
    this.graph = graph;
    this.options = options;
    cells.clear();
    LayoutContext layout = new LayoutContext(graph, options, this);
    StackAligner aligner = new StackAligner();
    aligner.attach(layout);
    List edges = new ArrayList();
    for (EdgeCursor c = graph.getEdgeCursor(); c.valid(); c.advance()) {
      if (isRoutable(c.current(), graph)) {
        edges.add(c.current());
      }
    }
    arrangement = new Arrangement(layout, edges);
    aligner.adjustPositions(arrangement);
    for (int i = 0; i < edges.size(); i++) {
      GraphEdge edge = (GraphEdge) edges.get(i);
      arrangement.setCurrentEdge(edge);
      aligner.updateCurrentGroup(arrangement);
      List movable = new ArrayList();
      aligner.collectMovable(movable);
      arrangement.setEdgeRoutes(edge, new EdgeRoutes(search(edge, movable, aligner)));
      aligner.refreshNode(arrangement);
    }
    aligner.arrangeNodes(arrangement);
    groups = StackAligner.getGroupMap(aligner);
    aligner.detach();
  }

  private RouteList search(GraphEdge edge, List movable, AbstractAligner aligner) {
    LayoutNode s = cell(edge.getSourceNode());
    LayoutNode t = cell(edge.getTargetNode());
    Graph space = new Graph();
    PlacedNode start = new PlacedNode(space);
    PlacedNode.setOwner(start, s);
    PlacedNode.setFixed(start, true);
    PlacedNode.setMinCost(start, 0d);
    PlacedNode goal = new PlacedNode(space);
    PlacedNode.setOwner(goal, t);
    Anchor bend = null;
    // down then across, or across then down
    for (int i = 0; i < 2; i++) {
      LayoutNode c = cell(i == 0 ? s.x : t.x, i == 0 ? t.y : s.y);
      Anchor a = null;
      for (int j = 0; j < movable.size() && a == null; j++) {
        a = ((Anchor) movable.get(j)).getNode() == c ? (Anchor) movable.get(j) : null;
      }
      if (a == null) {
        a = new Anchor(c, i == 0 ? "across" : "down", new Offset(0d));
      }
      PlacedNode p = new PlacedNode(space);
      PlacedNode.setOwner(p, c);
      PlacedNode.setMinCost(p, distance(s, c) + aligner.getPenalty(a));
      PlacedNode.setVisited(p, true);
      if (PlacedNode.getMinCost(p) + distance(c, t) < PlacedNode.getMinCost(goal)) {
        PlacedNode.setMinCost(goal, PlacedNode.getMinCost(p) + distance(c, t));
        bend = a;
      }
    }
    RouteList route = new RouteList();
    route.add(new Anchor(s, null, new Offset(portOffset(edge))));
    route.add(bend);
    route.add(new Anchor(t, null, new Offset(0d)));
    bend.link(route.get(0));
    route.get(2).link(bend);
    return route;
  }

  private int portOffset(GraphEdge edge) {
    List targets = new ArrayList();
    int parallel = 0;
    for (B.base.EdgeCursor c = edge.getSourceNode().outEdges(); c.ok(); c.next()) {
      if (c.edge() == edge) {
        parallel = Collections.frequency(targets, edge.getTargetNode());
      }
      targets.add(c.edge().getTarget());
    }
    new NodeSorter(graph).sort(targets, true);
    // the sort is stable: the slots of the parallel edges before this one come first
    for (int i = 0; i < parallel; i++) {
      targets.set(targets.indexOf(edge.getTargetNode()), null);
    }
    return targets.indexOf(edge.getTargetNode());
  }

  private static double distance(LayoutNode a, LayoutNode b) {
    return Math.abs(a.x - b.x) + Math.abs(a.y - b.y);
  }

  /** The cell at a node's centre, tagged with the node. */
  private LayoutNode cell(GraphNode node) {
    LayoutNode c = (LayoutNode) cells.get(node);
    if (c == null) {
      PortRange p = graph.getCenter(node);
      c = new LayoutNode(p.x, p.y);
      List tags = new ArrayList();
      tags.add(node);
      c.setProperty(NodeKeys.PRIMARY_TAGS, tags);
      cells.put(node, c);
    }
    return c;
  }

  private LayoutNode cell(double x, double y) {
    String key = x + "," + y;
    if (!cells.containsKey(key)) {
      cells.put(key, new LayoutNode(x, y));
    }
    return (LayoutNode) cells.get(key);
  }

  /** The record options hold for the edge, else one costing its length. */
  EdgeInfo getEdgeInfo(GraphEdge edge) {
    EdgeInfo info = options.getEdgeCost(edge);
    return info != null ? info : new EdgeInfo(distance(cell(edge.getSourceNode()), cell(edge.getTargetNode())));
  }

  /** A self-loop has no one-bend route. */
  boolean isRoutable(GraphEdge edge, LayoutGraph graph) {
    return edge.getSource() != edge.getTarget();
  }

  CostModel getCostModel() {
    return costModel;
  }

  /** The offset of the edge's route at its source after the last run; NaN for an edge without a route. */
  public double getSourceOffset(GraphEdge edge) {
    RouteList route = arrangement.getRouteList(edge);
    return route == null ? Double.NaN : route.get(0).getOffset().getValue();
  }

  /** The edges of the edge's group in the last run, or null. */
  public List getGroup(GraphEdge edge) {
    Group group = groups == null ? null : (Group) groups.get(edge);
    return group == null ? null : Group.getEdges(group);
  }

  /** Merges each locked node into an unlocked one that can take it, pair by pair in list order. */
  public void mergeNodes(List nodes) {
    MergePass.run(nodes, new NodeMerger());
  }
}
