/*
 * Holds one shared 1.5-wide BasicStroke under the name GLYPH_STROKE.
 */
package app.graph;

import java.awt.BasicStroke;
import java.awt.Stroke;

public final class StrokeStyles {
  public static final Stroke GLYPH_STROKE = new BasicStroke(1.5f);

  private StrokeStyles() {
  }
}
