/*
 * Draws an open arrowhead from two quadratic curves that start at (-11, ±5) and close in on (-1,
 * 0), so the tip sits just left of the origin. Its placement and scale come from whatever
 * transform is already on the Graphics2D.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowGlyph implements Drawable {
   GeneralPath upperArc = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
   GeneralPath lowerArc = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);

   ArrowGlyph() {
      this.upperArc.moveTo(-11.0F, -5.0F);
      this.upperArc.quadTo(-4.0F, -5.0F, -1.0F, 0.25F);
      this.lowerArc.moveTo(-11.0F, 5.0F);
      this.lowerArc.quadTo(-4.0F, 5.0F, -1.0F, -0.25F);
   }

   public Rectangle getBounds() {
      return null;
   }

   public void paint(Graphics2D gfx) {
      // The previous stroke is put back after drawing, so the glyph stroke does not carry over
      // into later painting on the same Graphics2D.
      Stroke saved = gfx.getStroke();
      gfx.setStroke(StrokeStyles.GLYPH_STROKE);
      gfx.draw(this.upperArc);
      gfx.draw(this.lowerArc);
      gfx.setStroke(saved);
   }
}
