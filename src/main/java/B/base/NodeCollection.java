/*
 * A list of nodes whose nodes() returns a cursor over a snapshot of it.
 */
package B.base;

import java.util.ArrayList;

public class NodeCollection extends ArrayList {
  public NodeCursor nodes() {
    return new NodeCursor(this);
  }
}
