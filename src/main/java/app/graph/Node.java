package app.graph;

/** The node a NodeSpan labels. */
public interface Node {
}
