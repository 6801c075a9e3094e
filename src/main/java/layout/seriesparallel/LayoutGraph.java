package layout.seriesparallel;

import B.base.Graph;
import layout.base.DataMap;
import layout.base.EdgeDataMap;
import layout.base.GraphEdge;
import layout.base.GraphNode;
import layout.base.NodeGeometryMap;
import layout.geom.BoundsRect;
import layout.geom.PortRange;

/**
 * The graph of a layout run: a graph whose nodes each have a rectangle.
 */
public class LayoutGraph extends Graph {
  private final DataMap rects = new DataMap();

  protected GraphNode newNode() {
    GraphNode node = new GraphNode();
    rects.set(node, new NodeBounds());
    return node;
  }

  protected GraphEdge newEdge() {
    return new GraphEdge();
  }

  public DataMap getDataProvider(Object key) {
    return (DataMap) super.getDataProvider(key);
  }

  public BoundsRect getRect(GraphNode node) {
    return getNodeBounds(node);
  }

  public NodeBounds getNodeBounds(GraphNode node) {
    return (NodeBounds) rects.get(node);
  }

  public void setSize(GraphNode node, double width, double height) {
    NodeBounds r = getNodeBounds(node);
    r.width = width;
    r.height = height;
  }

  public void setLocation(GraphNode node, double x, double y) {
    NodeBounds r = getNodeBounds(node);
    r.x = x;
    r.y = y;
  }

  public PortRange getCenter(GraphNode node) {
    NodeBounds r = getNodeBounds(node);
    return new PortRange(r.getCenterX(), r.getCenterY());
  }

  public double getCenterY(GraphNode node) {
    return getNodeBounds(node).getCenterY();
  }

  /** The end of the edge on its left side, its source: the source's centre. */
  public PortRange getLeftPoint(GraphEdge edge) {
    return getCenter(edge.source());
  }

  /** The end of the edge on its right side, its target: the target's centre. */
  public PortRange getRightPoint(GraphEdge edge) {
    return getCenter(edge.target());
  }

  public NodeGeometryMap createNodeMap() {
    return new NodeGeometryMap();
  }

  public EdgeDataMap createEdgeMap() {
    return new EdgeDataMap();
  }

  public void disposeNodeMap(NodeGeometryMap map) {
    map.clear();
  }

  public void disposeEdgeMap(EdgeDataMap map) {
    map.clear();
  }
}
