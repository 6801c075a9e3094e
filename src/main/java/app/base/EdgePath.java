/*
 * Edge path whose edges() returns a new cursor over the path itself.
 */
package app.base;

public class EdgePath extends B.base.EdgePath {
  public EdgeCursor edges() {
    return new EdgeCursor(this);
  }
}
