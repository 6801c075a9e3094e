/*
 * Groups edges that share a source node and route-spec key and tracks each group's anchors during
 * routing, but only when the layout options enable stacking. attach builds the groups into
 * groupMap and installs a CostHolder as each grouped edge's cost, and adjustPositions then records
 * each group's length and anchors. While an edge is routed, updateCurrentGroup picks its group,
 * and refreshNode adds that edge's anchors to the group, using offset copies where a slot offset
 * differs and recording them in replacements and originalsByNode. arrangeNodes later writes those
 * entries back into the route lists, copies offsets and splits routes that share a start anchor
 * into branches.
 */
package app.ralrazo;

import app.graph.EdgeCursor;
import app.graph.EdgeDataMap;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.PathList;
import app.layout.LayoutGraph;
import app.util.DataFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An aligner that deals with logically aligned edges and group handling.
 */
class StackAligner extends AbstractAligner {

  /**
   * Set from the options on each attach; when false, every hook below returns early and groupMap
   * stays unset.
   */
  private boolean enabled;

  private EdgeDataMap groupMap;

  /**
   * Maps an anchor to the anchor that stands in for it; placeGroupNodes stores each offset copy as
   * a key with its source anchor as the value.
   */
  private final HashMap replacements;
  /**
   * Keyed by route list: holds the anchors of that list that were found as keys in replacements,
   * so mergeReplacements can later put the mapped anchors back at their positions.
   */
  private final HashMap originalsByNode;

  /**
   * Group of the edge handled by the previous updateCurrentGroup call, compared with currentGroup
   * to decide when the caches are stale.
   */
  private Group previousGroup;
  private Group currentGroup;

  StackAligner() {
    replacements = new HashMap();
    originalsByNode = new HashMap();
  }

  /**
   * buildGroups reads getLayout(), so it runs only after super.attach.
   */
  protected void attach(final LayoutContext layout) {
    super.attach(layout);

    enabled = layout.getOptions().usesStacking();

    if (enabled) {
      groupMap = DataFactory.createEdgeDataMap();
      buildGroups();
    }
  }

  /**
   * The caches are cleared before the references are dropped, and super.detach runs last.
   */
  protected void detach() {
    if (enabled) {
      clearCaches();

      groupMap = null;
      previousGroup = null;
      currentGroup = null;
    }

    super.detach();
  }

  /**
   * Makes two passes over the graph's edges: the first groups edges with a non-ignored route spec,
   * the second installs a CostHolder for every edge that received a group.
   */
  private void buildGroups() {
    final LayoutGraph graph = getLayout().getGraph();
    final HashMap groups = new HashMap();
    final RouteOptions options = getLayout().getOptions();

    Group group;
    EdgeCursor ecur = graph.getEdgeCursor();
    GraphEdge edge;
    RouteSpec spec;

    while (ecur.valid()) {
      edge = ecur.current();
      spec = options.getRouteSpec(edge);

      if ((spec != null) && !spec.isIgnored()) {
        // Built as a lookup key; if the map already holds an equal Group, that stored instance is
        // used instead, so all matching edges land in one shared Group.
        group = new Group(edge.getSourceNode(), spec.getKey(), false);

        if (groups.containsKey(group)) {
          group = (Group) groups.get(group);
        } else {
          groups.put(group, group);
        }

        Group.getEdges(group).add(edge);
        groupMap.put(edge, group);
      }

      ecur.advance();
    }

    ecur = graph.getEdgeCursor();

    // assign
    while (ecur.valid()) {
      edge = ecur.current();
      final EdgeInfo info =
          getLayout().getRouter().getEdgeInfo(edge);

      // grouped
      if (groupMap.get(edge) != null) {
        options.setEdgeCost(edge, new CostHolder(this, info, edge));
      }

      ecur.advance();
    }
  }

  /**
   * Computes, once per group not yet processed, the group's length and the anchors that belong to
   * it, then marks the group ready.
   */
  protected void adjustPositions(final Arrangement arrangement) {
    super.adjustPositions(arrangement);

    if (!enabled) {
      return;
    }

    final LayoutContext layout = getLayout();
    final LayoutGraph graph = layout.getGraph();

    // Guards calls made after detach, which clears groupMap while enabled can still be true.
    if (groupMap == null) {
      return;
    }

    EdgeCursor ecur;
    GraphEdge edge;
    List groups;
    Group group;
    double length;
    List anchors;

    // collect
    final HashSet seen = new HashSet();
    // The seen set keeps groups unique while the list keeps them in the order their first edge
    // appears in the cursor.
    groups = new ArrayList(2);

    ecur = arrangement.getEdges();

    while (ecur.valid()) {
      edge = ecur.current();
      group = (Group) groupMap.get(edge);

      if ((group != null) && (seen.add(group))) {
        groups.add(group);
      }

      ecur.advance();
    }

    final Iterator giter = groups.iterator();

    while (giter.hasNext()) {
      group = (Group) giter.next();

      if (Group.isProcessed(group)) {
        continue;
      }

      length = 0d;

      // The length is the largest cost among the group's edges, read from each edge's router info
      // as a CostHolder; for costs 3, 7 and 5 it becomes 7, and an empty group keeps 0.
      for (int i = 0, icon = Group.getEdges(group).size(); i < icon; i++) {
        edge = (GraphEdge) Group.getEdges(group).get(i);
        length = Math.max(length,
          CostHolder.value(
            (CostHolder) layout.getRouter().getEdgeInfo(edge)).getCost());
      }

      Group.setLength(group, length);

      for (int i = 0, icon = Group.getEdges(group).size(); i < icon; i++) {
        edge = (GraphEdge) Group.getEdges(group).get(i);

        // Only edges the router reports as not routable contribute anchors.
        if (layout.getRouter().isRoutable(edge, graph)) {
          continue;
        }

        final EdgeRoutes routes = arrangement.getRouteStore()
          .getEdgeRoutes(edge);

        if ((routes == null) || (routes.anchors == null)) {
          continue;
        }

        anchors = routes.anchors.getList();

        boolean aligned;

        for (int j = 0, jcon = anchors.size(); j < jcon; j++) {
          final Anchor anchor = (Anchor) anchors.get(j);
          // Anchors whose node carries the edge's target node as a tag are left out of the group.
          aligned = isTagged(anchor.getNode(), edge.getTargetNode());

          if (!aligned) {
            group.addAnchor(anchor);
          }
        }
      }

      Group.setReady(group, true);
    }
  }

  /**
   * Caches are cleared whenever the group changes, including to or from no group, and on every
   * call while previousGroup is still null.
   */
  protected void updateCurrentGroup(final Arrangement arrangement) {
    super.updateCurrentGroup(arrangement);

    if (!enabled) {
      return;
    }

    currentGroup = (Group) groupMap.get(arrangement.getCurrentEdge());

    if ((previousGroup == null) || !previousGroup.equals(currentGroup)) {
      clearCaches();
    }

    previousGroup = currentGroup;
  }

  private void clearCaches() {
    replacements.clear();
    originalsByNode.clear();
  }

  /**
   * Does nothing when the current edge has no group.
   */
  protected void refreshNode(final Arrangement arrangement) {
    if (!enabled) {
      return;
    }

    if (currentGroup != null) {
      placeGroupNodes(arrangement);
    }
  }

  /**
   * The order matters: replacements are written back into the route lists first, then the group's
   * anchor offsets are copied to their mapped anchors, and only then are the routes split into
   * branches.
   */
  protected void arrangeNodes(final Arrangement arrangement) {
    if (!enabled) {
      return;
    }

    final List groups = collectGroups(arrangement);

    mergeReplacements(groups);
    updateGroupLinks(groups);
    layoutGroups(arrangement, groups);
  }

  /**
   * Returns each group of the arrangement's edges once, in cursor order; returns an empty list
   * when groupMap is null.
   */
  private List collectGroups(final Arrangement arrangement) {
    final Set set = new HashSet();
    final List list = new ArrayList(2);

    EdgeCursor ecur;
    GraphEdge edge;

    // collect
    ecur = arrangement.getEdges();

    while (ecur.valid()) {
      edge = ecur.current();

      if ((groupMap != null) && (groupMap.get(edge) != null) && (set.add(groupMap.get(edge)))) {
        list.add(groupMap.get(edge));
      }

      ecur.advance();
    }

    return list;
  }

  /**
   * For every route list that has recorded anchors, puts each anchor's mapped replacement back at
   * the same index and links the following entry to it.
   */
  private void mergeReplacements(final List groups) {
    Group group;
    RouteList routes;
    List list;
    Anchor anchor;
    Anchor replacement;
    int index;

    for (final Iterator giter = groups.iterator(); giter.hasNext();) {
      group = (Group) giter.next();

      // put the replacement anchors back into the route lists of the group's edges
      for (int i = 0,
           icon = Group.getEdges(group).size(); i < icon; i++) {
        routes = getRoutingContext().getNodeRoutes()
          .getRouteList((GraphEdge) Group.getEdges(group).get(i));

        if (routes == null) {
          continue;
        }

        if (originalsByNode.containsKey(routes)) {
          list =
            (List) originalsByNode.get(routes);

          final Iterator iter = list.iterator();
          boolean rebuild;

          while (iter.hasNext()) {
            anchor = (Anchor) iter.next();
            replacement =
              (Anchor) replacements.get(anchor);

            // A negative index means the anchor is no longer in this list because another edge
            // sharing the list already swapped it.
            index = routes.indexOf(anchor);

            // Already swapped back, through another edge that shares this route list.
            if (index < 0) {
              continue;
            }

            // Checked before the set so the link only happens when an entry follows the replaced
            // one; replacing the last entry needs no relink.
            rebuild = routes.size() > index + 1;

            routes.set(index, replacement);

            if (rebuild) {
              routes.get(index + 1)
                .link(replacement);
            }
          }
        }
      }
    }
  }

  /**
   * Copies the offset of each group anchor that has a replacement onto the mapped anchor, skipping
   * groups with no anchors.
   */
  private void updateGroupLinks(final List groups) {
    for (final Iterator iter = groups.iterator(); iter.hasNext();) {
      final Group group = (Group) iter.next();
      final List anchors = Group.getAnchors(group);

      if (anchors.isEmpty()) {
        continue;
      }

      final Iterator aiter = anchors.iterator();

      while (aiter.hasNext()) {
        final Anchor anchor = (Anchor) aiter.next();

        if (replacements.containsKey(anchor)) {
          ((Anchor) replacements.get(anchor))
            .setOffset(anchor.getOffset());
        }
      }
    }
  }

  /**
   * For each group, repeatedly takes the first remaining edge's start anchor, selects every
   * remaining edge whose route starts at the same point, and splits their shared routes into
   * branches.
   */
  private void layoutGroups(final Arrangement arrangement, final List groups) {
    GraphEdge edge;
    RouteList routes;
    Group group;
    Branch branch;

    final CostModel cmodel = getLayout().getRouter().getCostModel();
    PathList branches;
    PathList queue;

    // arrange groups
    final Iterator giter = groups.iterator();

    while (giter.hasNext()) {
      group = (Group) giter.next();
      final List list =
        new ArrayList(Group.getEdges(group).size());

      for (int i = 0,
           icon = Group.getEdges(group).size(); i < icon; i++) {
        edge = (GraphEdge) Group.getEdges(group).get(i);
        // Falls back to the route store when the arrangement holds no node route list for the
        // edge; edges with neither are skipped.
        routes = arrangement.getNodeRoutes().getRouteList(edge);

        if (routes == null) {
          routes = arrangement.getRouteStore()
            .getRouteListForNode(edge);
        }

        if (routes != null) {
          list.add(new NodeEdge(this, edge, routes));
        }
      }

      while (!list.isEmpty()) {
        Anchor first = null;
        final List routeList =
          new ArrayList(list.size());
        final List selection =
          new ArrayList(list.size());

        // The first entry is always selected, so each pass removes at least one entry and the loop
        // ends; with three entries where only the first two start alike, pass one branches those
        // two and pass two handles the third alone.
        for (int i = 0, icon = list.size(); i < icon; i++) {
          final NodeEdge entry =
            (NodeEdge) list.get(i);
          final Anchor anchor =
            entry.routes.get(0);

          // A later entry matches when its anchor equals the first one, or shares its node and
          // side and, if a side is set, has a matching offset.
          if (first == null) {
            first = anchor;

            selection.add(entry);
            routeList.add(
              arrangement.getRouteStore().getEdgeRoutes(entry.edge));
          } else if (first.equals(anchor)
            || (first.getNode()
            .equals(anchor.getNode()) &&
            (first.getSide() == anchor.getSide()) &&
            ((first.getSide() == null) ||
            first.getOffset()
              .matches(anchor.getOffset())))) {
            routeList.add(
              arrangement.getRouteStore()
                .getEdgeRoutes(entry.edge));
            selection.add(entry);
          }
        }

        // split the shared routes into branches until none are left
        if (routeList.size() > 1) {
          // Breadth-first: each branch's arrange result is appended to the queue, and the loop
          // ends once branches stop producing sub-branches.
          queue = new PathList();

          queue.add(
            new Branch(routeList, 0, cmodel));

          while (!queue.isEmpty()) {
            branch = (Branch) queue.remove(0);
            branches = branch.arrange();

            if (branches.size() > 0) {
              queue.addAll(branches);
            }
          }
        }

        // Clearing the list directly when every entry was selected saves the removeAll scan.
        if (list.size() == selection.size()) {
          list.clear();
        } else {
          list.removeAll(selection);
        }
      }
    }
  }

  /**
   * Penalises anchors that are not fixed in the current group, but only while the options are
   * active and the group has anchors; otherwise the penalty is 0.
   */
  protected double getPenalty(final Anchor anchor) {
    if ((currentGroup != null) &&
        getRoutingContext().getOptions().isActive() &&
        !Group.getAnchors(currentGroup).isEmpty()) {
      if (!Group.getFixedAnchors(currentGroup).contains(anchor)) {
        return getRoutingContext().getSettings()
          .getOptions().getPenalty();
      }
    }

    return 0d;
  }

  /**
   * Adds the current group's anchors to movable, deactivating each, but only when the mode kind
   * equals the state kind.
   */
  protected void collectMovable(final List movable) {
    if (!enabled) {
      return;
    }

    if (currentGroup == null) {
      return;
    }

    if (getRoutingContext().getOptions().getMode().getKind() !=
        getRoutingContext().getState().getKind()) {
      return;
    }

    Anchor anchor;

    for (final Iterator iter =
      Group.getAnchors(currentGroup).iterator(); iter.hasNext();) {
      anchor = (Anchor) iter.next();

      // skip if an excluded node
      if (getRoutingContext().isExcluded(anchor.getNode()) &&
          !getRoutingContext().isAllowed(anchor.getNode())) {
        continue;
      }

      // Each anchor is deactivated before it is handed over as movable.
      anchor.setActive(false);

      movable.add(anchor);
    }
  }

  /**
   * For every anchor collected from the current edge's route list, adds either that route-list
   * anchor or an offset copy of the collected anchor to the current group.
   */
  private void placeGroupNodes(final Arrangement arrangement) {
    final RouteList nroutes = arrangement.getNodeRoutes().getRouteList(arrangement.getCurrentEdge());

    if (nroutes == null) {
      return;
    }

    final List list = new ArrayList(nroutes.size());
    final HashMap map = new HashMap();

    collectNodes(arrangement, list, map);

    for (int i = 0, icon = list.size(); i < icon; i++) {
      final Anchor anchor = (Anchor) list.get(i);
      final Anchor nanchor =
        (Anchor) map.get(anchor);

      // The lookup uses the route-list anchor taken from map, while the copy below is built from
      // the collected anchor.
      final Slot candidate = findReplacement(arrangement.getCurrentEdge(), nroutes, nanchor);
      final Offset offset = (candidate == null) ? null : candidate.getOffset();
      // A copy is needed only when a slot offset exists and differs from the route-list anchor's
      // offset; a missing slot or a matching offset keeps the anchor itself.
      final boolean needsCopy =
        (offset != null) && !offset.matches(nanchor.getOffset());

      if (!needsCopy) {
        currentGroup.addAnchor(nanchor);
      } else {
        final Anchor copy = new Anchor(anchor);

        copy.setOffset(offset);

        // The copy becomes a key in replacements with the collected anchor as its value, and it
        // replaces the route-list anchor in the group.
        replacements.put(copy, anchor);
        currentGroup.removeAnchor(nanchor);

        currentGroup.addAnchor(copy);
      }
    }
  }

  /**
   * Looks up the slot for the anchor directly in the edge's routes; failing that, searches the
   * anchors recorded for this route list for one that replacements maps to the given anchor and
   * returns its slot, or null.
   */
  private Slot findReplacement(final GraphEdge edge, final RouteList routes, final Anchor original) {
    Anchor current;
    List list;
    Slot slot;
    final EdgeRoutes eroutes = getRoutingContext().getRouteStore().getEdgeRoutes(edge);

    slot = eroutes.getSlot(original);

    if (slot != null) {
      return slot;
    }

    list = (List) originalsByNode.get(routes);

    for (int i = 0, icon = (list == null) ? 0 : list.size(); i < icon; i++) {
      current = (Anchor) list.get(i);

      if (replacements.get(current).equals(original)) {
        slot = eroutes.getSlot(current);

        return slot;
      }
    }

    return null;
  }

  /**
   * Fills list with the anchors of the current edge's route list, substituting the mapped anchor
   * where replacements has an entry, and fills map from each entry in list back to its route-list
   * anchor.
   */
  private void collectNodes(final Arrangement arrangement, final List list, final HashMap map) {
    final RouteList nroutes = arrangement.getNodeRoutes().getRouteList(arrangement.getCurrentEdge());

    if (nroutes == null) {
      return;
    }

    for (int i = 0, icon = nroutes.size(); i < icon; i++) {
      final Anchor anchor = nroutes.get(i);

      // The weight is reset for every anchor, including those on locked or excluded nodes skipped
      // below.
      anchor.setWeight(0d);

      final LayoutNode node = anchor.getNode();

      if (arrangement.isLocked(node) || arrangement.isExcluded(node)) {
        continue;
      }

      final Anchor nanchor =
        replacements.containsKey(anchor)
          ? 
            (Anchor) replacements.get(anchor)
          : anchor;

      // A substituted route-list anchor is recorded under its route list so mergeReplacements can
      // later swap it back.
      if (anchor != nanchor) {
        List nanchors = (List) originalsByNode.get(nroutes);

        if (nanchors == null) {
          nanchors = new ArrayList(3);

          originalsByNode.put(nroutes, nanchors);
        }

        nanchors.add(anchor);
      }

      map.put(nanchor, anchor);

      list.add(nanchor);
    }
  }

  /**
   * Checks the secondary tags first, then the primary tags; a node with neither list is not
   * tagged.
   */
  private boolean isTagged(final LayoutNode node, final GraphNode tag) {
    List tags = getSecondaryTags(node);

    if ((tags != null) &&
        tags.contains(tag)) {
      return true;
    }

    tags = getPrimaryTags(node);

    return (tags != null) && tags.contains(tag);
  }

  private List getPrimaryTags(final LayoutNode node) {
    return (List) node.getProperty(NodeKeys.PRIMARY_TAGS);
  }

  private List getSecondaryTags(final LayoutNode node) {
    return (List) node.getProperty(NodeKeys.SECONDARY_TAGS);
  }

  /**
   * Returns null while stacking is disabled or after detach.
   */
  static EdgeDataMap getGroupMap(final StackAligner aligner) {
    return aligner.groupMap;
  }
}
