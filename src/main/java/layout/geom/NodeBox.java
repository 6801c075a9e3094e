package layout.geom;

/**
 * The box of an entry; its owner moves it, so it always shows where the entry is.
 */
public class NodeBox extends BoundsRect {
  public BoundsRect getRect() {
    return this;
  }
}
