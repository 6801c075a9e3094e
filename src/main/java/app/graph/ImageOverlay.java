/*
 * Runs an image-based transition over a component. layoutImage captures the component, padded by a
 * margin, and installs a buffer-backed drawable on the view. animate then picks one filter stage
 * per frame and renders it into that buffer. reset drops the captured image, so layoutImage must
 * run again before the next animate.
 */
package app.graph;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * ImageAnimation implementation.
 */
final class ImageOverlay extends ImageAnimation
{
    private final boolean reverse;
    private BufferedImage image;

    ImageOverlay(AnimationHost parent, ViewGraph model, B.util.LayoutSetup layoutSetup, B.util.LayoutMap layoutMap, boolean reverse, AnimationStrategy strategy, long duration, AnimationPersister persistencer, CanvasView darkView) {
        super(parent, model, layoutSetup, TransitionKind.DEFAULT, TransitionPhase.START, TransitionPhase.END, layoutMap, strategy, duration, persistencer, darkView);
        this.reverse = reverse;
    }

    public void layoutImage() {
        Rectangle r = new Rectangle(component.getBounds());
        // Growing by 20 on every side turns bounds of 100x50 at (0,0) into 140x90 at (-20,-20).
        final int offset = 20;
        r.grow(offset, offset);
        image = ImageUtil.capture(component, r, background);
        ImageBuffer b = ImageUtil.createBuffer(component, r);
        overlay = new BufferDrawable(b);
        attach(overlay);
        view.addDrawable(overlay);
        if (secondaryView != null) {
            secondaryView.register(overlay);
        }
        super.layoutImage();
    }

    public void animate(double t) {
        super.animate(t);
        // Rounds to the nearest stage: with 5 stages, t=0.6 gives rint(2.4)=2 and t=0.9 gives
        // rint(3.6)=4, which reverse turns into 2 and 0. A t outside 0..1 would index past the
        // array.
        int index = (int)Math.rint(t*(effects.stages.length-1));
        if (reverse) index = effects.stages.length - 1 - index;
        // The stage's first filter turns the capture into an intermediate image, and the second
        // writes that result into the overlay buffer's image.
        BufferedImage filtered = ImageUtil.filter(effects.stages[index][0], image, null);
        ImageUtil.filter(effects.stages[index][1], filtered, ImageBuffer.getImage(BufferDrawable.getBuffer(overlay)));
    }

    public void reset() {
        super.reset();
        image = null;
    }
}
