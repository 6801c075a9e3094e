package app.layout;

/**
 * Where an edge label goes: its placement along the edge (1 source, 2 target, else centre), its
 * side flags (32 on the edge, 64 or -128 one of the two sides) and its distance from the edge.
 */
public class EdgeLayout {
  private final byte placement;
  private final byte sideFlags;
  private final double distance;

  public EdgeLayout(byte placement, byte sideFlags, double distance) {
    this.placement = placement;
    this.sideFlags = sideFlags;
    this.distance = distance;
  }

  public byte getPlacement() {
    return placement;
  }

  public boolean isSourcePlacement() {
    return placement == 1;
  }

  public boolean isCenterPlacement() {
    return placement != 1 && placement != 2;
  }

  public byte getSideFlags() {
    return sideFlags;
  }

  public boolean isOnEdge() {
    return sideFlags == 32;
  }

  public double getDistance() {
    return distance;
  }
}
