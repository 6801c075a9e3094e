/*
 * Keeps a node's graph, its index in the graph's node list and its lists of incoming and outgoing
 * edges, which Graph fills and empties as edges are inserted and removed.
 */
package B.base;

import java.util.ArrayList;

public class GraphNode {
  Graph graph;
  int index;
  final ArrayList inList = new ArrayList();
  final ArrayList outList = new ArrayList();

  /** The graph the node is in, or null once removed. */
  public Graph getGraph() {
    return graph;
  }

  public int index() {
    return index;
  }

  /**
   * A loop edge sits in both lists, so it counts twice.
   */
  public int degree() {
    return inList.size() + outList.size();
  }

  public int inDegree() {
    return inList.size();
  }

  public int outDegree() {
    return outList.size();
  }

  /**
   * Each cursor holds a snapshot, so edges may be removed while it steps.
   */
  public EdgeCursor inEdges() {
    return new EdgeCursor(inList);
  }

  public EdgeCursor outEdges() {
    return new EdgeCursor(outList);
  }

  /** The out-edges, then the in-edges. */
  public EdgeCursor edges() {
    // A loop edge appears twice here, once from each list.
    ArrayList all = new ArrayList(outList);
    all.addAll(inList);
    return new EdgeCursor(all);
  }

  public GraphEdge firstInEdge() {
    // Null when the node has no in-edge.
    return inList.isEmpty() ? null : (GraphEdge) inList.get(0);
  }

  public GraphEdge firstOutEdge() {
    return outList.isEmpty() ? null : (GraphEdge) outList.get(0);
  }
}
