package graphlib.layout;

import B.base.DataMap;
import graphlib.base.Graph;
import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.geom.Path;
import graphlib.geom.Rect;

/** A graph with a rectangle per node, a straight path per edge and the owners of labels. */
public class LayoutGraph extends Graph {
  private final DataMap rects = new DataMap();
  private final DataMap owners = new DataMap();

  public GraphNode createNode(double x, double y, double width, double height) {
    GraphNode n = createNode();
    rects.set(n, new Rect(x, y, width, height));
    return n;
  }

  public Rect getRectangle(GraphNode n) {
    return (Rect) rects.get(n);
  }

  /** From the centre of the source to the centre of the target. */
  public Path getPath(GraphEdge e) {
    Path path = new Path();
    path.add(((Rect) rects.get(e.getSource())).getCenter());
    path.add(((Rect) rects.get(e.getTarget())).getCenter());
    return path;
  }

  public void addLabel(GraphNode n, NodeLabelLayout label) {
    owners.set(label, n);
  }

  public void addLabel(GraphEdge e, EdgeLabelLayout label) {
    owners.set(label, e);
  }

  public GraphNode getNode(NodeLabelLayout label) {
    return (GraphNode) owners.get(label);
  }

  public GraphEdge getEdge(EdgeLabelLayout label) {
    return (GraphEdge) owners.get(label);
  }
}
