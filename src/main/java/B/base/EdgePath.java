/*
 * A list of edges whose edges() returns a cursor over a snapshot of its items.
 */
package B.base;

import java.util.ArrayList;

public class EdgePath extends ArrayList {
  public EdgeCursor edges() {
    return new EdgeCursor(this);
  }
}
