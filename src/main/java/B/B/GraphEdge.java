/*
 * Returns the ends of an edge cast to the layout node type, so both ends must have been made as
 * layout nodes.
 */
package B.B;

/**
 * An edge.
 */
public class GraphEdge extends B.base.GraphEdge {
    public GraphNode source() {
        return (GraphNode) getSource();
    }

    public GraphNode target() {
        return (GraphNode) getTarget();
    }
}
