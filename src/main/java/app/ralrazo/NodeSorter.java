package app.ralrazo;

import app.graph.GraphNode;
import app.layout.LayoutGraph;
import app.util.Sorting;

import java.util.List;

/**
 * Orders nodes of a layout graph along an axis by their place in it.
 */
public class NodeSorter {
  private final LayoutGraph graph;

  public NodeSorter(LayoutGraph graph) {
    this.graph = graph;
  }

  double getX(GraphNode node) {
    return graph.getX(node);
  }

  double getY(GraphNode node) {
    return graph.getY(node);
  }

  /** Sorts the nodes by x when horizontal, else by y; nodes at one place keep their order. */
  public void sort(List nodes, boolean horizontal) {
    Sorting.sort(nodes, new AxisComparator(this, horizontal));
  }
}
