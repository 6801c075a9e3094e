package layout.seriesparallel;

/**
 * Where an entry goes: at the source, centre or target of its edge; on the edge or left or right of
 * it, that side read absolute, relative or mirrored; and at which distance.
 */
public class EdgeLayout {
  public static final byte AT_SOURCE = 0;
  public static final byte AT_CENTER = 1;
  public static final byte AT_TARGET = 2;

  public static final byte ON_EDGE = 0;
  public static final byte LEFT_OF_EDGE = 1;
  public static final byte RIGHT_OF_EDGE = 2;

  public static final byte SIDE_ABSOLUTE = 0;
  public static final byte SIDE_RELATIVE = 1;
  public static final byte SIDE_MIRRORED = 2;

  private final byte placement;
  private final byte side;
  private final byte sideReference;
  private final double distance;

  public EdgeLayout(byte placement, byte side, byte sideReference, double distance) {
    this.placement = placement;
    this.side = side;
    this.sideReference = sideReference;
    this.distance = distance;
  }

  public byte getPlacement() {
    return placement;
  }

  public boolean isAtSource() {
    return placement == AT_SOURCE;
  }

  public boolean isAtCenter() {
    return placement == AT_CENTER;
  }

  public boolean isAtTarget() {
    return placement == AT_TARGET;
  }

  public boolean isOnEdge() {
    return side == ON_EDGE;
  }

  public boolean isLeftOfEdge() {
    return side == LEFT_OF_EDGE;
  }

  public boolean isRightOfEdge() {
    return side == RIGHT_OF_EDGE;
  }

  public boolean isSideAbsolute() {
    return sideReference == SIDE_ABSOLUTE;
  }

  public boolean isSideRelative() {
    return sideReference == SIDE_RELATIVE;
  }

  public boolean isSideMirrored() {
    return sideReference == SIDE_MIRRORED;
  }

  public double getDistance() {
    return distance;
  }
}
