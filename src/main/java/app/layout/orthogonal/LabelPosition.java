package app.layout.orthogonal;

/**
 * The corner of its edge where the labels of an edge go.
 */
public enum LabelPosition {
  BOTTOM_LEFT, TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT;

  public boolean matches(LabelPosition position) {
    return this == position;
  }

  /** True for the positions whose labels lie above or below the edge. */
  public boolean isHorizontal() {
    return this == TOP_LEFT || this == BOTTOM_RIGHT;
  }
}
