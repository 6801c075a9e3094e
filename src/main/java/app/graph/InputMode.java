package app.graph;

/** A mode that handles a view's input. */
public class InputMode {
}
