/*
 * Node cursor whose node() casts the current element to this package's GraphNode.
 */
package app.base;

import java.util.Collection;

public class NodeCursor extends B.base.NodeCursor {
  public NodeCursor(Collection nodes) {
    super(nodes);
  }

  public GraphNode node() {
    return (GraphNode) current();
  }
}
