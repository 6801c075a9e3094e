package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/** The effects a view paints over its graph, added to the view as one drawable. */
public class EffectLayer extends ArrayList implements Drawable {
  public Rectangle getBounds() {
    return null;
  }

  public void paint(Graphics2D g) {
    for (int i = 0; i < size(); i++) {
      ((Drawable) get(i)).paint(g);
    }
  }
}
