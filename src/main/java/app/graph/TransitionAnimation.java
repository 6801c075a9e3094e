package app.graph;

import java.awt.geom.Point2D;

/**
 * Moves two values of a target from their start values as the time t goes from 0 to 1.
 */
public abstract class TransitionAnimation {
  AnimationTarget target;
  double startX;
  double startY;
  Point2D factor;

  TransitionAnimation(AnimationOwner owner, B.util.AnimationController controller, AnimationStrategy strategy, long duration, AnimationPersister persistencer) {
  }

  public void setTarget(AnimationTarget target, double startX, double startY, Point2D factor) {
    this.target = target;
    this.startX = startX;
    this.startY = startY;
    this.factor = factor;
  }

  public abstract void animate(double t);
}
