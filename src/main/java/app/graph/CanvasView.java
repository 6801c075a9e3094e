package app.graph;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A view shown inside its own {@link CanvasPanel}, which paints nothing itself.
 * Other views and animations register drawables on it to show them here too.
 */
public class CanvasView extends DrawingView {
  private final CanvasPanel panel = new CanvasPanel(this);

  public CanvasView(ViewGraph model) {
    super(model);
    panel.setLayout(new BorderLayout());
    panel.add(this);
  }

  /** The component to put in a window. */
  public JPanel getPanel() {
    return panel;
  }

  public void register(Drawable d) {
    addDrawable(d);
    updateView();
  }
}
