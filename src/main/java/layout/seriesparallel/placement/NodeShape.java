package layout.seriesparallel.placement;

import layout.base.GraphEdge;
import layout.geom.BoundsRect;
import layout.geom.NodeBox;
import layout.geom.PortRange;
import layout.seriesparallel.LayoutGraph;

/**
 * The outline of a decomposition node: the bounds of all rectangles added to it.
 */
class NodeShape {
  private double minX = Double.MAX_VALUE;
  private double minY = Double.MAX_VALUE;
  private double maxX = -Double.MAX_VALUE;
  private double maxY = -Double.MAX_VALUE;

  NodeShape() {
  }

  /** The shape of an edge: its two end points. */
  NodeShape(LayoutGraph graph, GraphEdge edge) {
    PortRange source = graph.getLeftPoint(edge);
    PortRange target = graph.getRightPoint(edge);
    addRect(source.getX(), source.getY(), 0, 0);
    addRect(target.getX(), target.getY(), 0, 0);
  }

  void addRect(double x, double y, double width, double height) {
    minX = Math.min(minX, x);
    minY = Math.min(minY, y);
    maxX = Math.max(maxX, x + width);
    maxY = Math.max(maxY, y + height);
  }

  void addBounds(BoundsRect r) {
    addRect(r.x, r.y, r.width, r.height);
  }

  void addBox(NodeBox box) {
    addBounds(box.getRect());
  }

  double getMinX() {
    return minX;
  }

  double getMinY() {
    return minY;
  }

  double getMaxX() {
    return maxX;
  }

  double getMaxY() {
    return maxY;
  }

  // shapes are laid out where they are, never moved
  double getOffsetX() {
    return 0;
  }

  double getOffsetY() {
    return 0;
  }
}
