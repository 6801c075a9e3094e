/*
 * A cursor over a snapshot of nodes that returns each one as a base node.
 */
package B.base;

import java.util.Collection;

public class NodeCursor extends Cursor {
  public NodeCursor(Collection nodes) {
    super(nodes);
  }

  public GraphNode node() {
    return (GraphNode) current();
  }
}
