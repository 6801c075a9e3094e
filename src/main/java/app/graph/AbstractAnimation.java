package app.graph;

/**
 * An animation of a given duration: {@link #start}, then {@link #step} with the progress from 0
 * to 1, then {@link #stop}.
 */
public abstract class AbstractAnimation {
  final AnimationTiming timing;
  final long duration;

  protected AbstractAnimation(AnimationTiming timing, long duration) {
    this.timing = timing;
    this.duration = duration;
  }

  public void start() {
  }

  public abstract void step(double progress);

  public void stop() {
  }
}
