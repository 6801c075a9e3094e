/*
 * Builds a two-node graph with one node label and one edge label and gives each label a row of
 * scored candidate boxes. It runs a fresh GreedyRatioOptimizer with strategy 0 and then 5, and
 * after each run prints which candidate box each label now holds and where it sits. Last, it tries
 * a strategy of 9 and a custom profit ratio of 1.5 and prints any IllegalArgumentException
 * message.
 */
package example;

import app.optimize.GreedyRatioOptimizer;
import app.optimize.Part;
import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.geom.NodeBox;
import graphlib.layout.EdgeLabelLayout;
import graphlib.layout.LabelCandidate;
import graphlib.layout.LabelLayout;
import graphlib.layout.LayoutGraph;
import graphlib.layout.NodeLabelLayout;

/** The label candidate optimizer job of the example; {@link Example} runs it by name. */
class OptimizeJobs {
  static void optimize() {
    // two nodes joined by an edge along y = 15; label A of the left node, label B of the edge
    LayoutGraph graph = new LayoutGraph();
    GraphNode left = graph.createNode(0, 0, 40, 30);
    GraphNode right = graph.createNode(160, 0, 40, 30);
    GraphEdge edge = graph.createEdge(left, right);
    NodeLabelLayout a = new NodeLabelLayout();
    EdgeLabelLayout b = new EdgeLabelLayout();
    graph.addLabel(left, a);
    graph.addLabel(edge, b);
    // Row 0 holds label A's candidates and row 1 label B's, and the last argument is each
    // candidate's cost; the printing loop assumes parts[i] and the letter "AB".charAt(i) follow
    // this row order.
    LabelCandidate[][] candidates = {
        {candidate(a, 42, 10, 0.0), candidate(a, 5, -12, 0.1), candidate(a, 25, 22, 0.2), candidate(a, 5, 32, 0.3)},
        {candidate(b, 70, 1, 0.1), candidate(b, 70, 19, 0.2), candidate(b, 40, 1, 0.3)}};
    System.out.println("A: east (on the edge), north, south-east (on the node), south; B: three boxes touching A east");
    // strategy takes only 0 and then 5, and each pass builds a new optimizer, so nothing set in
    // the first pass reaches the second.
    for (int strategy = 0; strategy <= 5; strategy += 5) {
      GreedyRatioOptimizer optimizer = new GreedyRatioOptimizer();
      optimizer.setStrategy((byte) strategy);
      Part[] parts = optimizer.optimize(graph, candidates);
      for (int i = 0; i < parts.length; i++) {
        LabelLayout label = candidates[i][0].getOwner();
        int chosen = 0;
        // Boxes are compared by identity, so the search relies on the label's box after optimize
        // being one of its row's box objects.
        while (candidates[i][chosen].getBox() != label.getBox()) {
          chosen++;
        }
        NodeBox box = label.getBox();
        System.out.println("strategy " + strategy + ": label " + "AB".charAt(i) + " -> "
            + (parts[i].isResolved() ? "candidate " + chosen : "no free candidate, default " + chosen)
            + " at (" + box.getX() + ", " + box.getY() + ")");
      }
    }
    GreedyRatioOptimizer optimizer = new GreedyRatioOptimizer();
    try {
      // The getStrategy call in the handler prints the value the optimizer holds after 9 was
      // refused.
      optimizer.setStrategy((byte) 9);
    } catch (IllegalArgumentException e) {
      System.out.println("refused: " + e.getMessage() + "; strategy stays " + optimizer.getStrategy());
    }
    try {
      optimizer.setCustomProfitRatio(1.5);
    } catch (IllegalArgumentException e) {
      System.out.println("refused: " + e.getMessage());
    }
  }

  /**
   * Every candidate box is 30 by 10 at (x, y), and cost is passed straight through to the
   * candidate.
   */
  static LabelCandidate candidate(LabelLayout label, double x, double y, double cost) {
    return new LabelCandidate(new NodeBox(x, y, 30, 10), label, cost);
  }
}
