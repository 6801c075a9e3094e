/*
 * Edge path whose edges() returns a layout EdgeCursor over this list.
 */
package layout.base;

import B.base.EdgePath;

public class EdgeList extends EdgePath {
  public EdgeCursor edges() {
    return new EdgeCursor(this);
  }
}
