/*
 * Edge whose source() and target() cast its ends to layout GraphNode.
 */
package layout.base;

public class GraphEdge extends B.base.GraphEdge {
  public GraphNode source() {
    return (GraphNode) getSource();
  }

  public GraphNode target() {
    return (GraphNode) getTarget();
  }
}
