package B.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The graph core: nodes and edges kept in lists, with data providers registered by key.
 * Graphs of other packages extend it and create their own node and edge kinds through
 * {@link #newNode()} and {@link #newEdge()}.
 */
public class Graph {
  final ArrayList nodeList = new ArrayList();
  final ArrayList edgeList = new ArrayList();
  private final Map dataProviders = new HashMap();

  protected GraphNode newNode() {
    return new GraphNode();
  }

  protected GraphEdge newEdge() {
    return new GraphEdge();
  }

  public GraphNode createNode() {
    GraphNode n = newNode();
    reInsertNode(n);
    return n;
  }

  public GraphEdge createEdge(GraphNode source, GraphNode target) {
    GraphEdge e = newEdge();
    e.source = source;
    e.target = target;
    reInsertEdge(e);
    return e;
  }

  /** Puts a node that was removed from this graph, or is new, back into it. */
  public void reInsertNode(GraphNode n) {
    if (n.graph != null) {
      return;
    }
    n.graph = this;
    n.index = nodeList.size();
    nodeList.add(n);
  }

  /** Puts a removed edge back between its ends. */
  public void reInsertEdge(GraphEdge e) {
    if (e.graph != null) {
      return;
    }
    e.graph = this;
    e.index = edgeList.size();
    edgeList.add(e);
    e.source.outList.add(e);
    e.target.inList.add(e);
  }

  public void removeEdge(GraphEdge e) {
    if (e.graph != this) {
      return;
    }
    edgeList.remove(e.index);
    reindex(edgeList);
    e.source.outList.remove(e);
    e.target.inList.remove(e);
    e.graph = null;
  }

  /** Removes the node with all its edges. */
  public void removeNode(GraphNode n) {
    if (n.graph != this) {
      return;
    }
    while (!n.outList.isEmpty()) {
      removeEdge((GraphEdge) n.outList.get(0));
    }
    while (!n.inList.isEmpty()) {
      removeEdge((GraphEdge) n.inList.get(0));
    }
    nodeList.remove(n.index);
    reindex(nodeList);
    n.graph = null;
  }

  /** Reconnects the edge to new ends. */
  public void changeEdge(GraphEdge e, GraphNode source, GraphNode target) {
    boolean inGraph = e.graph == this;
    removeEdge(e);
    e.source = source;
    e.target = target;
    if (inGraph) {
      reInsertEdge(e);
    }
  }

  private static void reindex(ArrayList list) {
    for (int i = 0; i < list.size(); i++) {
      Object o = list.get(i);
      if (o instanceof GraphNode) {
        ((GraphNode) o).index = i;
      } else {
        ((GraphEdge) o).index = i;
      }
    }
  }

  public boolean contains(GraphNode n) {
    return n.graph == this;
  }

  public boolean contains(GraphEdge e) {
    return e.graph == this;
  }

  public void clear() {
    while (!nodeList.isEmpty()) {
      removeNode((GraphNode) nodeList.get(nodeList.size() - 1));
    }
  }

  public int nodeCount() {
    return nodeList.size();
  }

  public int edgeCount() {
    return edgeList.size();
  }

  public NodeCursor nodes() {
    return new NodeCursor(nodeList);
  }

  public EdgeCursor edges() {
    return new EdgeCursor(edgeList);
  }

  public void addDataProvider(Object key, Object provider) {
    dataProviders.put(key, provider);
  }

  public Object getDataProvider(Object key) {
    return dataProviders.get(key);
  }

  public void removeDataProvider(Object key) {
    dataProviders.remove(key);
  }
}
