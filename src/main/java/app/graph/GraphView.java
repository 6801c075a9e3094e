package app.graph;

/** A view of a StyledGraph, as named to its ViewChangeListeners. */
public class GraphView {
}
