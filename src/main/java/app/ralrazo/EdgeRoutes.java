package app.ralrazo;

import java.util.HashMap;

/**
 * The route of one edge and, per anchor, the slot it was routed at.
 */
class EdgeRoutes {
  RouteList anchors;
  private final HashMap slots = new HashMap();

  EdgeRoutes(RouteList anchors) {
    this.anchors = anchors;
    for (int i = 0; i < anchors.size(); i++) {
      slots.put(anchors.get(i), new Slot(anchors.get(i).getOffset()));
    }
  }

  Slot getSlot(Anchor anchor) {
    return (Slot) slots.get(anchor);
  }
}
