package app.graph;

public class AnimationOwner {
  public static boolean singleStep = false;

  /** Interpolates a target's values from their start values to them times the factor. */
  public TransitionAnimation createInterpolation(B.util.AnimationController controller, AnimationStrategy strategy, long duration, AnimationPersister persistencer) {
    return new InterpolatingLayer(this, controller, strategy, duration, persistencer);
  }

  /** Highlights the marker's bounds on the effect layer while it runs. */
  public AbstractAnimation createHighlight(Marker marker, EffectLayer layer, boolean fadeOut, AnimationTiming timing, long duration, OverlayManager autoScroller, DrawingView view) {
    return new BoundsAnimation(marker, layer, fadeOut, timing, duration, autoScroller, view);
  }
}
