package app.graph;

/** Where an image transition starts and ends. */
public enum TransitionPhase {
  START, END
}
