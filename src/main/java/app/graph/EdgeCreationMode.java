package app.graph;

import B.base.GraphNode;

/** The mode that draws a new edge from a source node; it accepts every node as a source. */
public class EdgeCreationMode extends InputMode {
  DrawingView view;

  public HitResult hitTest(double x, double y) {
    return GraphDropSupport.hitTest(view, x, y);
  }

  public boolean acceptSourceNode(GraphNode node, double x, double y) {
    return true;
  }
}
