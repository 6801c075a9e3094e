/*
 * A graph that creates layout nodes and edges and keeps, in one map keyed by element, a box for
 * each node and a path with labels for each edge. A layout is created on its first lookup, so a
 * node that was never set reads as a zero box at the origin. removeNodeAndLayout drops both the
 * node and its box. Data providers are looked up by key and cast to DataProvider.
 */
package B.p;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The graph the edge router works on: nodes with boxes, edges with paths and labels, and data
 * providers by key.
 */
public class LayoutGraph extends B.base.Graph {
    /**
     * Node and edge layouts share this map, so the type of a value follows from whether its key is
     * a node or an edge.
     */
    private final HashMap layouts = new HashMap();

    protected B.base.GraphNode newNode() {
        return new B.B.GraphNode();
    }

    protected B.base.GraphEdge newEdge() {
        return new B.B.GraphEdge();
    }

    /**
     * Null when nothing is registered under the key. A provider of another type fails the cast.
     */
    public B.B.DataProvider getProvider(final Object key) {
        return (B.B.DataProvider) getDataProvider(key);
    }

    /**
     * Wraps a snapshot of the edge list, so edges may be removed or hidden while it steps.
     */
    public B.B.EdgeCursor getEdgeCursor() {
        return new B.B.EdgeCursor(edges());
    }

    public B.B.GraphNode[] getNodeArray() {
        final ArrayList l = new ArrayList();
        // Nodes come out in list order, so each node's array position equals its index().
        for (final B.base.NodeCursor c = nodes(); c.ok(); c.next()) {
            l.add(c.node());
        }
        return (B.B.GraphNode[]) l.toArray(new B.B.GraphNode[0]);
    }

    /**
     * The first call stores an empty layout, and later calls return that same object, so writes
     * through it persist.
     */
    public NodeLayout getNodeLayout(final B.B.GraphNode n) {
        if (!layouts.containsKey(n)) {
            layouts.put(n, new NodeLayout());
        }
        return (NodeLayout) layouts.get(n);
    }

    public EdgeLayout getEdgeLayout(final B.B.GraphEdge e) {
        if (!layouts.containsKey(e)) {
            layouts.put(e, new EdgeLayout());
        }
        return (EdgeLayout) layouts.get(e);
    }

    public EdgeLabelLayout[] getEdgeLabelLayouts(final B.B.GraphEdge e) {
        // Null until labels are assigned on the layout.
        return getEdgeLayout(e).labels;
    }

    public NodeLabelLayout[] getNodeLabelLayouts(final B.B.GraphNode n) {
        return getNodeLayout(n).labels;
    }

    public void setSize(final B.B.GraphNode n, final B.Q.Size2D size) {
        setSize(n, size.getWidth(), size.getHeight());
    }

    public void setLocation(final B.B.GraphNode n, final B.Q.Point location) {
        setLocation(n, location.getX(), location.getY());
    }

    public void setSize(final B.B.GraphNode n, final double w, final double h) {
        // Each write goes through getNodeLayout, which creates the layout if it is missing.
        getNodeLayout(n).w = w;
        getNodeLayout(n).h = h;
    }

    public void setLocation(final B.B.GraphNode n, final double x, final double y) {
        getNodeLayout(n).x = x;
        getNodeLayout(n).y = y;
    }

    public B.Q.Point getLocation(final B.B.GraphNode n) {
        return new B.Q.Point(getNodeLayout(n).x, getNodeLayout(n).y);
    }

    public void removeNodeAndLayout(final B.B.GraphNode n) {
        // removeNode also takes out the node's edges, but their layouts stay in the map.
        removeNode(n);
        layouts.remove(n);
    }
}
