package app.layout.orthogonal;

import app.base.GraphEdge;
import app.base.GraphNode;
import app.geom.PortRange;
import app.layout.LayoutGraph;

/**
 * The state of one run of {@link OrthogonalRouter}: per edge its label position and segment
 * direction, taken from where its ends lie (part of the router's stand-in routing).
 */
public class OrthogonalLayoutContext {
  public static boolean stopped = false;

  private final OrthogonalRouter router;

  OrthogonalLayoutContext(OrthogonalRouter router) {
    this.router = router;
  }

  /** Splits the edge into a path through as many label nodes, at once. */
  public void setLabelCount(GraphEdge edge, int count) {
    router.split(edge, count);
  }

  private boolean isHorizontal(GraphEdge edge) {
    LayoutGraph graph = router.getGraph();
    PortRange s = graph.getSourcePoint(edge);
    PortRange t = graph.getTargetPoint(edge);
    return Math.abs(t.x - s.x) >= Math.abs(t.y - s.y);
  }

  /** Labels go above a horizontal edge and right of a vertical one. */
  public LabelPosition getLabelPosition(GraphEdge edge) {
    return isHorizontal(edge) ? LabelPosition.TOP_LEFT : LabelPosition.TOP_RIGHT;
  }

  /** One of ">" (right), "<" (left), "_" (down) and "^" (up). */
  public String getDirection(GraphEdge edge) {
    PortRange s = router.getGraph().getSourcePoint(edge);
    PortRange t = router.getGraph().getTargetPoint(edge);
    if (isHorizontal(edge)) {
      return t.x >= s.x ? ">" : "<";
    }
    return t.y >= s.y ? "_" : "^";
  }

  /** The stand-in routes edges whole: it splits none at bends. */
  public boolean isSplitEdge(GraphEdge edge) {
    return false;
  }

  public GraphEdge getOriginalEdge(GraphEdge edge) {
    return edge;
  }

  public void labelPlaced(GraphNode node) {
    router.placed.add(node);
  }
}
