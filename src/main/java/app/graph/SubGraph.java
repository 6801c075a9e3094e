package app.graph;

/**
 * A small graph with markers, to drop onto a view or to paint.
 */
public class SubGraph extends ViewGraph {
}
