package app.layout;

/**
 * The side of its edge a label lies on.
 */
public enum LabelSide {
  NORTH, SOUTH, EAST, WEST;

  /** True for EAST and WEST, where the label's extent along the edge is its height. */
  public boolean isVertical() {
    return this == EAST || this == WEST;
  }
}
