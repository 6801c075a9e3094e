/*
 * Subtype of the graph package's edge data map that adds no members.
 */
package app.base;

public class EdgeDataMap extends app.graph.EdgeDataMap {
}
