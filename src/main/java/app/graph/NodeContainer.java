package app.graph;

import java.util.ArrayList;

/** A graph that hands its nodes, in order, to a NodeVisitor. */
public class NodeContainer extends B.base.Graph {
   public void accept(B.K.a.NodeVisitor visitor) {
      for (B.base.NodeCursor c = nodes(); c.valid(); c.next()) {
         visitor.visitNode(c.node());
      }
   }

   public ArrayList getNodeList() {
      ArrayList list = new ArrayList();
      accept(new NodeCollector(this, list));
      return list;
   }
}
