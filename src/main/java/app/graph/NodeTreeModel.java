/*
 * Presents a graph's nodes as a two-level Swing tree: a fixed root whose children are the nodes in
 * cursor order, each of them a leaf. getChild walks a fresh cursor while getIndexOfChild uses
 * GraphNode.index(), so both orders must agree. The model does not watch the graph, so the caller
 * must call fireStructureChanged after changing it.
 */
package app.graph;

import B.base.Graph;
import B.base.GraphNode;
import B.base.NodeCursor;
import B.base.ObjectList;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class NodeTreeModel implements TreeModel {
   private Graph source;
   private Object rootObject;
   private ObjectList listeners;

   public NodeTreeModel(Graph source) {
      // The root is tested by identity, so only this exact object counts as root; an equal string
      // from elsewhere has no children.
      this.rootObject = "ROOT";
      this.source = source;
      this.listeners = new ObjectList();
   }

   public Object getChild(Object parent, int index) {
      boolean flag = Realizer.controlFlag;
      if (parent == this.rootObject) {
         // Each call starts a new cursor and steps forward index times, so fetching child 5 costs
         // five steps and a full scan is quadratic.
         NodeCursor it = this.source.nodes();

         // move the cursor forward to the requested position
         int i = 0;
         while(i < index) {
            if (flag) {
               break;
            }

            it.next();
            ++i;
         }

         return it.node();
      } else {
         return null;
      }
   }

   public int getChildCount(Object parent) {
      // Any object other than the root, including nodes, reports zero children, matching isLeaf.
      return parent == this.rootObject ? this.source.nodeCount() : 0;
   }

   public int getIndexOfChild(Object parent, Object child) {
      // The child is cast to GraphNode, so passing a non-node child with the root as parent throws
      // ClassCastException.
      return parent == this.rootObject ? ((GraphNode)child).index() : 0;
   }

   public Object getRoot() {
      return this.rootObject;
   }

   public boolean isLeaf(Object node) {
      return node != this.rootObject;
   }

   public void addTreeModelListener(TreeModelListener l) {
      this.listeners.append(l);
   }

   public void removeTreeModelListener(TreeModelListener l) {
      this.listeners.remove(l);
   }

   public void valueForPathChanged(TreePath path, Object newValue) {
   }

   public void fireStructureChanged() {
      boolean flag = Realizer.controlFlag;
      if (!this.listeners.isEmpty()) {
         // Listeners are copied to an array first, so a listener that adds or removes listeners
         // during its callback does not change this loop.
         TreeModelListener[] l = new TreeModelListener[this.listeners.size()];
         this.listeners.toArray(l);

         for(int i = 0; i < l.length; ++i) {
            // Each listener gets its own event whose path is the root alone, which tells the tree
            // that everything below the root changed.
            l[i].treeStructureChanged(new TreeModelEvent(this.rootObject, new TreePath(this.rootObject)));
            if (flag) {
               break;
            }
         }
      }

   }
}
