package app.graph;

/**
 * Transition that interpolates linearly between the start values and the
 * start values scaled by the factor, using the animation time.
 */
final class InterpolatingLayer extends TransitionAnimation
{
    public InterpolatingLayer(AnimationOwner owner, B.util.AnimationController controller, AnimationStrategy strategy, long duration, AnimationPersister persistencer) {
        super(owner, controller, strategy, duration, persistencer);
    }

    /**
     * t=0 gives the start values and t=1 gives start times factor. For example, startX 10, factor
     * x 2 and t 0.5 give 15.
     */
    public void animate(double t) {
        double t0 = 1 - t;
        target.setValues(t0*startX + t*(factor.getX()*startX), t0*startY + t*(factor.getY()*startY));
    }
}
