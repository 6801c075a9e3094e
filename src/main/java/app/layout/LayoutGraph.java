/*
 * Keeps a box per node in a map that is filled on first access, so a node never given a location
 * or size reads as a zero box at the origin. Centres, and through them edge end points, are
 * derived from that box, while setLocation and setSize write its two halves independently.
 * Creation and cursor methods wrap the base graph's results in the app.base types.
 */
package app.layout;

import B.base.DataMap;
import app.base.EdgeCursor;
import app.base.EdgeDataMap;
import app.base.GraphEdge;
import app.base.GraphNode;
import app.base.NodeCursor;
import app.base.NodeDataMap;
import app.base.NodeGeometryMap;
import app.geom.PortRange;
import app.geom.Size2D;
import app.graph.Graph;


/**
 * A graph with a box (x, y, width, height) per node. Its edges run between the centres of their
 * nodes.
 */
public class LayoutGraph extends Graph {
  /**
   * Node to a double[4] of x, y, width, height; an entry appears on the first read or write for
   * that node.
   */
  private final DataMap boxes = new DataMap();

  /**
   * The base graph creates app.base nodes through this, which is what lets createNode cast its
   * result.
   */
  protected B.base.GraphNode newNode() {
    return new GraphNode();
  }

  protected B.base.GraphEdge newEdge() {
    return new GraphEdge();
  }

  public GraphNode createNode() {
    return (GraphNode) super.createNode();
  }

  public GraphEdge createEdge(B.base.GraphNode source, B.base.GraphNode target) {
    return (GraphEdge) super.createEdge(source, target);
  }

  public EdgeCursor edges() {
    return new EdgeCursor(super.edges().toList());
  }

  public app.graph.EdgeCursor getEdgeCursor() {
    return new app.graph.EdgeCursor(super.edges().toList());
  }

  public GraphEdge[] getEdgeArray() {
    return (GraphEdge[]) super.edges().toList().toArray(new GraphEdge[0]);
  }

  public NodeCursor nodes() {
    return new NodeCursor(super.nodes().toList());
  }

  public NodeDataMap getDataProvider(Object key) {
    return (NodeDataMap) super.getDataProvider(key);
  }

  public NodeGeometryMap createNodeMap() {
    return new NodeGeometryMap();
  }

  public void disposeNodeMap(NodeGeometryMap map) {
    map.clear();
  }

  public void disposeEdgeMap(EdgeDataMap map) {
    map.clear();
  }

  /** Edges run straight between their end points here: no bends are kept. */
  public EdgeBend[] getBends(GraphEdge edge) {
    return null;
  }

  /**
   * Returns the node's live array, storing a zeroed one if it has none yet, so writes through the
   * returned array persist.
   */
  private double[] box(B.base.GraphNode node) {
    double[] box = (double[]) boxes.get(node);
    if (box == null) {
      box = new double[4];
      boxes.put(node, box);
    }
    return box;
  }

  public double getX(B.base.GraphNode node) {
    return box(node)[0];
  }

  public double getY(B.base.GraphNode node) {
    return box(node)[1];
  }

  public double getWidth(B.base.GraphNode node) {
    return box(node)[2];
  }

  public double getHeight(B.base.GraphNode node) {
    return box(node)[3];
  }

  /**
   * Centre is corner plus half size: box (10, 20, 40, 30) gives (30, 35).
   */
  public PortRange getCenter(B.base.GraphNode node) {
    double[] box = box(node);
    return new PortRange(box[0] + box[2] / 2, box[1] + box[3] / 2);
  }

  /** Moves the node's upper-left corner to the point. */
  public void setLocation(B.base.GraphNode node, PortRange location) {
    box(node)[0] = location.x;
    box(node)[1] = location.y;
  }

  public void setSize(B.base.GraphNode node, Size2D size) {
    box(node)[2] = size.getWidth();
    box(node)[3] = size.getHeight();
  }

  /**
   * Edge ends are node centres, so moving or resizing a node moves the end points of its edges.
   */
  public PortRange getSourcePoint(B.base.GraphEdge edge) {
    return getCenter(edge.getSource());
  }

  public PortRange getTargetPoint(B.base.GraphEdge edge) {
    return getCenter(edge.getTarget());
  }
}
