package example;

import B.p.q.a.EdgeRouter;
import B.p.q.a.K;
import B.p.q.a.N;

/** The edge label box job of the example; {@link Example} runs it by name. */
class LabelBoxJobs {
  static void labelBoxes() {
    B.p.aq g = new B.p.aq();
    B.B.U n1 = (B.B.U) g.createNode();
    B.B.U n2 = (B.B.U) g.createNode();
    g.D(n1, 30, 30);
    g.D(n2, 30, 30);
    g.B(n2, 200, 120);
    B.B.u e1 = (B.B.u) g.createEdge(n1, n2);
    B.B.u e2 = (B.B.u) g.createEdge(n2, n1);
    B.p.af source = new B.p.af(40, 12, new B.p.ai((byte) 1, 1, 2));
    B.p.af centre = new B.p.af(40, 12, new B.p.ai((byte) 4, 0, 0));
    B.p.af target = new B.p.af(40, 12, new B.p.ai((byte) 2, 2, 2));
    B.B.v labels = new B.B.v();
    labels.a(e1, new B.p.af[] {source, centre});
    labels.a(e2, new B.p.af[] {target});
    g.a(B.p.BC.B_3, labels);
    B.p.ak handler = new B.p.ak();
    EdgeRouter router = new EdgeRouter(handler);
    router.doLayout(g);
    B.p.af[] all = {source, centre, target};
    String[] names = {"e1 source label", "e1 centre label", "e2 target label"};
    for (int i = 0; i < all.length; i++) {
      System.out.println(names[i] + ": direction " + all[i].dir + ", offset " + new B.Q.M(all[i].x, all[i].y));
    }
    B.B.u[] edges = {e1, e2};
    for (int i = 0; i < edges.length; i++) {
      K chain = router.context().a_7().a(edges[i]);
      System.out.println("e" + (i + 1) + " footprint chain:");
      for (int j = 0; j < chain.a_13().size(); j++) {
        N leg = (N) chain.a_13().get(j);
        System.out.println("  " + leg.a_4().a() + " " + leg.startPorts + " -> " + leg.B().a() + " " + leg.endPorts);
      }
      System.out.println("  route " + g.a_9(edges[i]).points);
    }
    System.out.println("nodes " + g.nodeCount() + ", edges " + g.edgeCount());
    System.out.println("handler: begin " + handler.begun + ", apply " + handler.applied + ", end " + handler.ended);
  }
}
