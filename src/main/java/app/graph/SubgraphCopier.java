package app.graph;

import java.util.HashSet;

/**
 * Stand-in subgraph copy: the nodes, then the given edges or, if none are given, the edges
 * between those nodes that the filter accepts.
 */
final class SubgraphCopier extends B.util.GraphCopier
{
    private final CopyFilter
        filter;

    SubgraphCopier(GraphMirror owner, B.util.CopyFactory factory, CopyFilter filter) {
        super(factory);
        this.filter = filter;
    }

    void copy(B.base.BaseGraph graph, B.base.NodeCursor nodes, B.base.BaseGraph target,
              B.base.EdgeCursor edges)
    {
        if (edges == null) {
            final HashSet copied = new HashSet();
            for (nodes.toFirst(); nodes.valid(); nodes.next()) {
                copied.add(nodes.node());
            }
            final B.base.EdgePath path = new B.base.EdgePath();
            for (B.base.EdgeCursor ec = graph.edges(); ec.valid(); ec.next()) {
                final B.base.GraphEdge e = ec.edge();
                if (copied.contains(e.getSource()) && copied.contains(e.getTarget()) && filter.accept(e)) {
                    path.add(e);
                }
            }
            edges = path.edges();
            nodes.toFirst();
        }
        copy(graph, nodes, edges, target);
    }
}
