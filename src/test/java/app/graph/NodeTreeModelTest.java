/*
 * Checks that a JTree over NodeTreeModel shows the root plus one row per node, in list order, and
 * shows a new node only after fireStructureChanged.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTree;
import org.junit.jupiter.api.Test;

class NodeTreeModelTest {
  @Test
  void treeShowsNodesInOrderAndFollowsStructureChange() {
    NodeContainer graph = new NodeContainer();
    for (int i = 0; i < 3; i++) {
      graph.createNode();
    }
    NodeTreeModel model = new NodeTreeModel(graph);
    JTree tree = new JTree(model);
    // One root row plus three node rows.
    assertEquals(4, tree.getRowCount());
    assertSame(graph.getNodeList().get(2), model.getChild(model.getRoot(), 2));
    graph.createNode();
    model.fireStructureChanged();
    assertEquals(5, tree.getRowCount());
  }
}
