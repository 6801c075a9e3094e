/*
 * A bend of an edge, holding the anchor fixed at construction.
 */
package app.layout;

public class EdgeBend {
  private final BendAnchor anchor;

  public EdgeBend(BendAnchor anchor) {
    this.anchor = anchor;
  }

  public BendAnchor getAnchor() {
    return anchor;
  }
}
