package graphlib.algo;

import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.GraphNode;
import graphlib.base.NodeCursor;
import graphlib.base.NodeGeometryMap;
import java.util.ArrayList;
import java.util.HashSet;

public class Components {
  /**
   * Numbers the connected components of the graph, edges taken undirected: writes each node's
   * component, 0 to count-1, into the map and returns the count.
   */
  public static int connectedComponents(Graph graph, NodeGeometryMap component) {
    HashSet seen = new HashSet();
    int count = 0;
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      if (!seen.add(nc.node())) {
        continue;
      }
      ArrayList stack = new ArrayList();
      stack.add(nc.node());
      while (!stack.isEmpty()) {
        GraphNode n = (GraphNode) stack.remove(stack.size() - 1);
        component.setInt(n, count);
        for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
          B.base.GraphNode m = ec.edge().opposite(n);
          if (seen.add(m)) {
            stack.add(m);
          }
        }
      }
      count++;
    }
    return count;
  }
}
