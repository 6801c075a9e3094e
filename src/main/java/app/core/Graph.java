package app.core;

import B.base.BaseGraph;

/**
 * A plain graph of the application: what GraphML reads and writes.
 */
public class Graph extends BaseGraph {
}
