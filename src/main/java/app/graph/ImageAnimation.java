package app.graph;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

/**
 * An animation drawn as images over its host's view: {@link #layoutImage}, then {@link #animate}
 * with t from 0 to 1, then {@link #reset}, which takes the attached drawables off the views.
 */
public abstract class ImageAnimation {
  final Component component;
  final Color background;
  final DrawingView view;
  final CanvasView secondaryView;
  final TransitionKind effects;
  BufferDrawable overlay;
  private final ArrayList attached = new ArrayList();

  ImageAnimation(AnimationHost parent, ViewGraph model, B.util.LayoutSetup layoutSetup, TransitionKind kind, TransitionPhase from, TransitionPhase to, B.util.LayoutMap layoutMap, AnimationStrategy strategy, long duration, AnimationPersister persistencer, CanvasView secondaryView) {
    this.view = parent.view;
    this.component = parent.view;
    this.background = parent.view.getBackground();
    this.effects = kind;
    this.secondaryView = secondaryView;
  }

  void attach(Drawable d) {
    attached.add(d);
  }

  public void layoutImage() {
    view.updateView();
  }

  public void animate(double t) {
    view.updateView();
  }

  public void reset() {
    for (int i = 0; i < attached.size(); i++) {
      view.removeDrawable((Drawable) attached.get(i));
      if (secondaryView != null) {
        secondaryView.removeDrawable((Drawable) attached.get(i));
        secondaryView.updateView();
      }
    }
    attached.clear();
    view.updateView();
  }
}
