/*
 * Collects nodes of a source graph in a NodeCollection for subclasses that do the copying. The
 * one-node constructor starts the set with that node, and nodes() walks everything added.
 */
package app.graph;

public abstract class NodeSet extends ElementSet
{
    final B.base.NodeCollection
        nodeList = new B.base.NodeCollection();

    NodeSet(B.base.BaseGraph sourceGraph) {
        super(sourceGraph);
    }

    NodeSet(B.base.BaseGraph sourceGraph, B.base.GraphNode node) {
        super(sourceGraph);
        addNode(node);
    }

    public void addNode(B.base.GraphNode node) {
        nodeList.add(node);
    }

    public B.base.NodeCursor nodes() {
        return nodeList.nodes();
    }
}
