/*
 * Places two 30 by 30 nodes, with n2 at (200, 120), and joins them with edges in both directions.
 * Two labels are attached to e1 and one to e2 through the EDGE_LABELS_KEY data provider, and an
 * EdgeRouter built on a LabelHandler then lays the graph out. Afterwards the job prints each
 * label's direction and offset, each edge's footprint chain and route, the node and edge counts,
 * and the handler's begun, applied and ended fields.
 */
package example;

import B.p.q.a.EdgeRouter;
import B.p.q.a.Footprint;
import B.p.q.a.FootprintChain;

/** The edge label box job of the example; {@link Example} runs it by name. */
class LabelBoxJobs {
  static void labelBoxes() {
    B.p.LayoutGraph g = new B.p.LayoutGraph();
    B.B.GraphNode n1 = (B.B.GraphNode) g.createNode();
    B.B.GraphNode n2 = (B.B.GraphNode) g.createNode();
    g.setSize(n1, 30, 30);
    g.setSize(n2, 30, 30);
    g.setLocation(n2, 200, 120);
    B.B.GraphEdge e1 = (B.B.GraphEdge) g.createEdge(n1, n2);
    B.B.GraphEdge e2 = (B.B.GraphEdge) g.createEdge(n2, n1);
    // Every label is 40 wide and 12 high, and only their placements differ.
    B.p.EdgeLabel source = new B.p.EdgeLabel(40, 12, new B.p.LabelPlacement((byte) 1, 1, 2));
    B.p.EdgeLabel centre = new B.p.EdgeLabel(40, 12, new B.p.LabelPlacement((byte) 4, 0, 0));
    B.p.EdgeLabel target = new B.p.EdgeLabel(40, 12, new B.p.LabelPlacement((byte) 2, 2, 2));
    B.B.DataMap labels = new B.B.DataMap();
    labels.set(e1, new B.p.EdgeLabel[] {source, centre});
    labels.set(e2, new B.p.EdgeLabel[] {target});
    g.addDataProvider(B.p.LabelKeys.EDGE_LABELS_KEY, labels);
    B.p.LabelHandler handler = new B.p.LabelHandler();
    EdgeRouter router = new EdgeRouter(handler);
    router.doLayout(g);
    // The labels are read after doLayout, so dir, x and y show what the layout left in them.
    B.p.EdgeLabel[] all = {source, centre, target};
    String[] names = {"e1 source label", "e1 centre label", "e2 target label"};
    for (int i = 0; i < all.length; i++) {
      System.out.println(names[i] + ": direction " + all[i].dir + ", offset " + new B.Q.Point(all[i].x, all[i].y));
    }
    B.B.GraphEdge[] edges = {e1, e2};
    for (int i = 0; i < edges.length; i++) {
      // Each edge's chain comes from the router's context after the layout and lists every
      // footprint's start and end bounds with their ports.
      FootprintChain chain = router.context().edgeContext().chain(edges[i]);
      System.out.println("e" + (i + 1) + " footprint chain:");
      for (int j = 0; j < chain.footprints().size(); j++) {
        Footprint leg = (Footprint) chain.footprints().get(j);
        System.out.println("  " + leg.start().bounds() + " " + leg.startPorts + " -> " + leg.end().bounds() + " " + leg.endPorts);
      }
      // The route printed is the edge layout's point list that the router left on the graph.
      System.out.println("  route " + g.getEdgeLayout(edges[i]).points);
    }
    System.out.println("nodes " + g.nodeCount() + ", edges " + g.edgeCount());
    System.out.println("handler: begin " + handler.begun + ", apply " + handler.applied + ", end " + handler.ended);
  }
}
