/*
 * A callback that is handed one base graph node at a time.
 */
package B.K.a;

public interface NodeVisitor {
   void visitNode(B.base.GraphNode node);
}
