package app.graph;

/**
 * A graph of the app packages; its nodes may be made with the graph as argument.
 */
public class Graph extends B.base.Graph {
}
