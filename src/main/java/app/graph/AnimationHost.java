package app.graph;

/** Runs image animations over a view. */
public class AnimationHost {
  final DrawingView view;

  public AnimationHost(DrawingView view) {
    this.view = view;
  }

  /**
   * An overlay that captures the view and shows it darkening with t (brightening when reversed),
   * also on the secondary view if one is given.
   */
  public ImageAnimation createImageOverlay(ViewGraph model, B.util.LayoutSetup layoutSetup, B.util.LayoutMap layoutMap, boolean reverse, AnimationStrategy strategy, long duration, AnimationPersister persistencer, CanvasView secondaryView) {
    return new ImageOverlay(this, model, layoutSetup, layoutMap, reverse, strategy, duration, persistencer, secondaryView);
  }
}
