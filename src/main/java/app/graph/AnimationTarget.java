package app.graph;

/** Takes the two values a {@link TransitionAnimation} computes. */
public interface AnimationTarget {
  void setValues(double x, double y);
}
