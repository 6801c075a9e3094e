/*
 * Tests GraphMirror, which copies nodes and edges of a source graph into a target graph and
 * records each copy with its original in the copies and originals maps. A later copy of an element
 * already recorded reuses the existing copy instead of making a new one. The source has nodes a
 * and b joined by edge ab.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import B.base.GraphEdge;
import B.base.GraphNode;
import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class GraphMirrorTest {
  ViewGraph source = new ViewGraph();
  GraphNode a = source.createNode();
  GraphNode b = source.createNode();
  GraphEdge ab = source.createEdge(a, b);
  ViewGraph target = new ViewGraph();
  GraphMirror mirror = new GraphMirror(source);

  @Test
  void copiesReuseMirrorsAndReconnectEdges() {
    NodeSet nodes = mirror.nodeSet();
    nodes.addNode(a);
    nodes.addNode(b);
    EdgeSet edges = mirror.edgeSet();
    edges.addEdge(ab);
    // The returned set holds the copies, not the originals.
    NodeSet copied = (NodeSet) nodes.copyAndCollect(target);
    GraphNode ma = copied.nodes().node();
    GraphEdge mab = (GraphEdge) mirror.createdEdges.get(0);
    assertSame(a, mirror.getOriginal(target, ma));
    assertSame(ab, mirror.originals.get(mab));
    assertSame(ma, mirror.copies.get(a));
    // With ma removed, copying the edges adds no edge to the target.
    target.removeNode(ma);
    edges.copy(target);
    assertEquals(0, target.edgeCount());
    // Copying the nodes again puts the same ma back, and the next edge copy reuses the recorded
    // mab, with ma as its source.
    nodes.copy(target);
    edges.copy(target);
    assertTrue(target.contains(ma));
    assertEquals(2, target.nodeCount());
    assertSame(mab, target.edges().edge());
    assertSame(ma, mab.getSource());
  }

  @Test
  void copyIntoRecordsMirrorsBothWays() {
    mirror.copyInto(Arrays.asList(new GraphNode[] {a, b}), Collections.singleton(ab), target);
    GraphEdge mab = target.edges().edge();
    assertSame(ab, mirror.getOriginal(target, mab));
    NodeSet nodes = mirror.nodeSet();
    nodes.addNode(b);
    // The copy of b is the existing edge target, so there are still only two nodes.
    assertSame(mab.getTarget(), ((NodeSet) nodes.copyAndCollect(target)).nodes().node());
    assertEquals(2, target.nodeCount());
  }

  @Test
  void edgeMirrorIsFoundFromTheOriginal() {
    MappingContext context = new MappingContext(source, mirror, target);
    GraphEdge copy = target.createEdge(target.createNode(), target.createNode());
    // Storing a pair makes it findable from either side.
    context.putEdgeMirror(ab, copy);
    assertSame(copy, context.getEdgeMirror(ab));
    assertSame(ab, context.getEdgeOriginal(copy));
  }
}
