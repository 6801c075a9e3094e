package app.graph;

/**
 * Stand-in: keeps a view's added drawables visible by repainting the view; it does not scroll.
 */
public class OverlayManager {
  private final DrawingView view;

  public OverlayManager(DrawingView view) {
    this.view = view;
  }

  public void add(Drawable d) {
  }

  public void begin(Drawable d) {
    refresh();
  }

  public void end(Drawable d) {
    refresh();
  }

  public void refresh() {
    view.updateView();
  }
}
