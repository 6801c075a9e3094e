/*
 * Visitor that appends every visited node, in visit order, to the list the caller passed in, so
 * the results land in the caller's own list.
 */
package app.graph;

import java.util.ArrayList;

class NodeCollector implements B.K.a.NodeVisitor
{
    private final NodeContainer owner;
    private final ArrayList nodes;

    NodeCollector(NodeContainer owner, ArrayList nodes) {
        this.owner = owner;
        this.nodes = nodes;
    }

    public void visitNode(B.base.GraphNode layoutNode) {
        nodes.add(layoutNode);
    }
}
