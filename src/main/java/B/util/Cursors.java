/*
 * Static helpers that wrap a collection of nodes or edges in a new cursor on each call.
 */
package B.util;

import B.base.EdgeCursor;
import B.base.NodeCursor;
import java.util.Collection;

public class Cursors {
    public static NodeCursor nodeCursor(Collection nodes) {
        return new NodeCursor(nodes);
    }

    public static EdgeCursor edgeCursor(Collection edges) {
        return new EdgeCursor(edges);
    }
}
