/*
 * Re-inserts nodes from a source graph into a target graph through GraphMirror's mappings. A first
 * pass puts back mapped nodes that belong to no graph. It sets aside nodes with no mapping, or
 * with a mapping in another graph, and those are then copied afresh with a SubgraphCopier.
 * copyAndCollect then walks the list again and gathers the target nodes into a new NodeCopier.
 */
package app.graph;

final class NodeCopier extends NodeSet
{
    private final GraphMirror
        owner;

    NodeCopier(GraphMirror owner, B.base.BaseGraph sourceTarget) {
        super(sourceTarget);
        this.owner = owner;
    }

    NodeCopier(GraphMirror owner, B.base.BaseGraph sourceTarget,
        B.base.GraphNode node)
    {
        super(sourceTarget, node);
        this.owner = owner;
    }

    public ElementSet copyAndCollect(B.base.BaseGraph target) {
        final NodeCopier chain = new NodeCopier(owner, target);
        copyNodesInto(target, chain);
        return chain;
    }

    public void copy(B.base.BaseGraph target) {
        copyNodesInto(target, null);
    }

    private void copyNodesInto(B.base.BaseGraph target, NodeCopier chain) {
        boolean singleStep = AnimationOwner.singleStep;

        // Source nodes whose counterpart cannot simply be reinserted into the target.
        B.base.NodeCollection badNodes = new B.base.NodeCollection();

        // (re-)insert mapped nodes into graph structure
        for (B.base.NodeCursor ni = nodeList.nodes(); ni.valid();) {
            final B.base.GraphNode sourceNode = ni.node();
            final B.base.GraphNode newNode = GraphMirror.mapNode(owner, sourceGraph, sourceNode, target);
            // In single-step mode only the first node is handled: it is recorded and the method
            // returns, skipping both the copy of bad nodes and the collecting pass.
            if (singleStep) {
                if (newNode != null) {
                    chain.addNode(sourceNode);
                }
                ni.advance();
                return;
            }
            if (newNode != null) {
                // A mapped node with no graph can be put back directly; one that is already in the
                // target needs nothing.
                if (newNode.getGraph() == null) {
                    target.reInsertNode(newNode);
                } else if (newNode.getGraph() != target) {
                    badNodes.add(sourceNode);
                }
            } else {
                badNodes.add(sourceNode);
            }
            ni.advance();
        }

        // This runs before the collecting pass, which looks up each node's mapped counterpart
        // again instead of reusing newNode.
        if (!badNodes.isEmpty()) {
            final B.util.CopyFactory mapper = GraphMirror.createCopyFactory(owner, target);
            final CopyFilter filter = GraphMirror.createFilter(owner, target);
            new SubgraphCopier(owner, mapper, filter).copy(sourceGraph, badNodes.nodes(), target, null);
        }

        if (chain != null) {
            B.base.GraphNode newNode;
            for (B.base.NodeCursor ni = nodeList.nodes(); ni.valid();) {
                newNode = GraphMirror.getMappedNode(owner, sourceGraph, ni.node(), target);
                if (newNode != null) {
                    chain.addNode(newNode);
                }
                ni.advance();
                if (singleStep) break;
            }
        }
    }
}
