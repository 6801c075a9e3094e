package app.optimize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphlib.base.GraphNode;
import graphlib.geom.NodeBox;
import graphlib.layout.EdgeLabelLayout;
import graphlib.layout.LabelCandidate;
import graphlib.layout.LabelLayout;
import graphlib.layout.LayoutGraph;
import graphlib.layout.NodeLabelLayout;
import org.junit.jupiter.api.Test;

class GreedyRatioOptimizerTest {
  // two nodes joined by an edge along y = 15; label a of the left node, label b of the edge
  final LayoutGraph graph = new LayoutGraph();
  final NodeLabelLayout a = new NodeLabelLayout();
  final EdgeLabelLayout b = new EdgeLabelLayout();
  final GreedyRatioOptimizer optimizer = new GreedyRatioOptimizer();

  GreedyRatioOptimizerTest() {
    GraphNode left = graph.createNode(0, 0, 40, 30);
    graph.addLabel(left, a);
    graph.addLabel(graph.createEdge(left, graph.createNode(160, 0, 40, 30)), b);
  }

  static LabelCandidate at(LabelLayout label, double x, double y, double cost) {
    return new LabelCandidate(new NodeBox(x, y, 30, 10), label, cost);
  }

  // a: on the edge, clear, on the node, clear; b: each touching a's first
  LabelCandidate[][] crowded() {
    return new LabelCandidate[][] {
        {at(a, 42, 10, 0.0), at(a, 5, -12, 0.1), at(a, 25, 22, 0.2), at(a, 5, 32, 0.3)},
        {at(b, 70, 1, 0.1), at(b, 70, 19, 0.2), at(b, 40, 1, 0.3)}};
  }

  @Test
  void placesEachLabelClearOfNodesEdgeAndOtherLabels() {
    LabelCandidate[][] c = crowded();
    Part[] parts = optimizer.optimize(graph, c);
    assertSame(c[0][1].getBox(), a.getBox());
    assertSame(c[1][0].getBox(), b.getBox());
    assertTrue(parts[0].isResolved() && parts[1].isResolved());
  }

  @Test
  void strategyFiveIgnoresCostsAndFallsBackToTheDefault() {
    LabelCandidate[][] c = crowded();
    optimizer.setStrategy((byte) 5);
    Part[] parts = optimizer.optimize(graph, c);
    // a keeps its cheapest box although it crosses the edge; every box of b conflicts with it
    assertSame(c[0][0].getBox(), a.getBox());
    assertTrue(parts[0].isResolved());
    assertFalse(parts[1].isResolved());
    assertSame(c[1][0].getBox(), b.getBox());
    assertNull(optimizer.getCostFunction());
  }

  @Test
  void neverChoosesTwoConflictingCandidates() {
    // a's first and b's first overlap by one unit, so both stay after pruning; b's has more slack
    LabelCandidate[][] c = {{at(a, 5, -12, 0.1), at(a, 5, 32, 0.3)}, {at(b, 34, -21, 0.0), at(b, 85, 3, 0.1)}};
    optimizer.optimize(graph, c);
    assertSame(c[1][0].getBox(), b.getBox());
    assertSame(c[0][1].getBox(), a.getBox());
  }

  @Test
  void refusesUnknownStrategyAndRatioOutsideZeroToOne() {
    optimizer.setStrategy((byte) 3);
    assertThrows(IllegalArgumentException.class, () -> optimizer.setStrategy((byte) 9));
    assertEquals(3, optimizer.getStrategy());
    assertThrows(IllegalArgumentException.class, () -> optimizer.setCustomProfitRatio(1.5));
    assertThrows(IllegalArgumentException.class, () -> optimizer.setCustomProfitRatio(-0.1));
  }
}
