/*
 * Node collection whose nodes() returns a new cursor over the list itself.
 */
package app.base;

import B.base.NodeCollection;

public class NodeList extends NodeCollection {
  public NodeCursor nodes() {
    return new NodeCursor(this);
  }
}
