package app.graph;

/** A view's edit mode, which hands input to its active child mode. */
public class EditMode extends InputMode {
  private InputMode childMode;

  public InputMode getChildMode() {
    return childMode;
  }

  public void setChildMode(InputMode mode) {
    childMode = mode;
  }
}
