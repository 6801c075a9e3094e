/*
 * Holds one step of a node path: the node, a cost handed to SpanBase, a position and the previous
 * span, so following parent links walks back to the first span.
 */
package app.graph;

final class NodeSpan extends SpanBase {
   final Node node;
   final double x;
   final double y;
   final NodeSpan parent;
   B.layout.Anchor anchor;

   public NodeSpan(Node n, double cost, double x, double y, NodeSpan parent) {
      super(cost, null);
      this.node = n;
      this.x = x;
      this.y = y;
      this.parent = parent;
   }
}
