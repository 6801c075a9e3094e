/*
 * Collects edges of a source graph in an EdgePath for subclasses that do the copying. The one-edge
 * constructor starts the set with that edge, and edges() walks everything added.
 */
package app.graph;

public abstract class EdgeSet extends ElementSet
{
    final B.base.EdgePath
        edgeList = new B.base.EdgePath();

    EdgeSet(B.base.BaseGraph sourceGraph) {
        super(sourceGraph);
    }

    EdgeSet(B.base.BaseGraph sourceGraph, B.base.GraphEdge edge) {
        super(sourceGraph);
        addEdge(edge);
    }

    public void addEdge(B.base.GraphEdge edge) {
        edgeList.add(edge);
    }

    public B.base.EdgeCursor edges() {
        return edgeList.edges();
    }
}
