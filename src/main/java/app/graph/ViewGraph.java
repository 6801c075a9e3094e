package app.graph;

/**
 * A graph shown in views.
 */
public class ViewGraph extends app.core.Graph {
}
