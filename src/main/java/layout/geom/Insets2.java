package layout.geom;

import java.awt.Insets;

/**
 * Insets in double precision, in the order of {@link Insets}: top, left, bottom, right.
 */
public class Insets2 {
  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  public Insets2(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  /** Takes an {@link Insets2} as it is and converts {@link Insets}. */
  public static Insets2 from(Object insets) {
    if (insets instanceof Insets) {
      Insets i = (Insets) insets;
      return new Insets2(i.top, i.left, i.bottom, i.right);
    }
    return (Insets2) insets;
  }
}
