/*
 * Steps over a snapshot of the given nodes and hands each back as a layout node, which the cast in
 * node() requires.
 */
package B.B;

import java.util.Collection;

/**
 * A node cursor.
 */
public class NodeCursor extends B.base.Cursor {
    public NodeCursor(final Collection nodes) {
        super(nodes);
    }

    public GraphNode node() {
        return (GraphNode) current();
    }
}
