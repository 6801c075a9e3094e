package app.graph;

/** A node that a NodeSpan can label: a graph node of this package. */
public interface Node {
}
