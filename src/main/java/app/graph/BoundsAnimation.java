/*
 * Animates a highlight around a marker. start snapshots the marker inside padded bounds, wraps the
 * snapshot in a HighlightEffect and adds it to the effect layer, and registers it with the
 * optional overlay manager. step passes progress to that effect, and stop undoes the registrations
 * and drops it. frame is set only between start and stop, so step must run only in that window.
 */
package app.graph;

import java.awt.Rectangle;

final class BoundsAnimation extends AbstractAnimation {
   private final Marker marker;
   private final EffectLayer layer;
   private final boolean fadeOut;
   private final OverlayManager autoScroller;
   private final DrawingView view;
   private HighlightEffect frame;

   public BoundsAnimation(Marker marker, EffectLayer layer, boolean canFadeOut, AnimationTiming timing, long time, OverlayManager autoScroller, DrawingView view) {
      super(timing, time);
      this.marker = marker;
      this.layer = layer;
      this.fadeOut = canFadeOut;
      this.autoScroller = autoScroller;
      this.view = view;
   }

   public void start() {
      Rectangle r = new Rectangle(this.marker.getBounds());
      // Pads 10 pixels per side: a 40x20 marker becomes 60x40, giving steps max(15, 10) = 15.
      r.grow(10, 10);
      // a quarter of the larger side, but at most 16
      int steps = Math.min(16, Math.max((int)Math.rint(r.getWidth() / 4.0), (int)Math.rint(r.getHeight() / 4.0)));
      // The snapshot and the effect share the padded rectangle r, so the captured image lines up
      // with the area the effect covers.
      this.frame = HighlightEffect.create(SnapshotFactory.create(this.marker, r, this.view), r, steps, this.fadeOut);
      this.layer.add(this.frame);
      if (this.autoScroller != null) {
         this.autoScroller.begin(this.frame);
      }

      // The base start runs only after the effect is built and registered, so frame already exists
      // when stepping can begin.
      super.start();
   }

   public void step(double progress) {
      this.frame.step(progress);
   }

   public void stop() {
      if (this.autoScroller != null) {
         this.autoScroller.end(this.frame);
      }

      this.layer.remove(this.frame);
      // After frame is cleared, a further step call would fail with a NullPointerException until
      // start runs again.
      this.frame = null;
      super.stop();
   }
}
