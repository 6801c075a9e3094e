package app.ralrazo;

import app.graph.PathList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for splitting a bundle of routes where they part. The routes of a branch of depth d
 * share their first d + 1 cells: each route's anchor d takes the first route's offset, then the
 * routes are grouped by the cell of their next anchor, and every group of two or more is a branch
 * of depth d + 1.
 */
class Branch {
  private final List routes;
  private final int depth;
  private final CostModel model;

  Branch(List routes, int depth, CostModel model) {
    this.routes = routes;
    this.depth = depth;
    this.model = model;
  }

  PathList arrange() {
    Offset offset = ((EdgeRoutes) routes.get(0)).anchors.get(depth).getOffset();
    LinkedHashMap byCell = new LinkedHashMap();
    for (int i = 0; i < routes.size(); i++) {
      RouteList route = ((EdgeRoutes) routes.get(i)).anchors;
      route.get(depth).setOffset(offset);
      if (route.size() > depth + 1) {
        List same = (List) byCell.get(route.get(depth + 1).getNode());
        if (same == null) {
          same = new ArrayList();
          byCell.put(route.get(depth + 1).getNode(), same);
        }
        same.add(routes.get(i));
      }
    }
    PathList branches = new PathList();
    for (Iterator it = byCell.values().iterator(); it.hasNext(); ) {
      List same = (List) it.next();
      if (same.size() > 1) {
        branches.add(new Branch(same, depth + 1, model));
      }
    }
    return branches;
  }
}
