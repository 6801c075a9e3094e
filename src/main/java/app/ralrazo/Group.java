package app.ralrazo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The edges of one source node that share a group key, with the anchors their routes share. Two
 * groups are equal when source and key are.
 */
class Group {
  private final Object source;
  private final Object key;
  private final List edges = new ArrayList();
  private final List anchors = new ArrayList();
  private double length;
  private boolean ready;

  Group(Object source, Object key, boolean ready) {
    this.source = source;
    this.key = key;
    this.ready = ready;
  }

  static List getEdges(Group group) {
    return group.edges;
  }

  /** Whether the group is sized; {@link #setReady} sets it. */
  static boolean isProcessed(Group group) {
    return group.ready;
  }

  static void setReady(Group group, boolean ready) {
    group.ready = ready;
  }

  static void setLength(Group group, double length) {
    group.length = length;
  }

  static List getAnchors(Group group) {
    return group.anchors;
  }

  /** A group's own anchors are the ones fixed for it: its edges use them without penalty. */
  static Collection getFixedAnchors(Group group) {
    return group.anchors;
  }

  void addAnchor(Anchor anchor) {
    if (!anchors.contains(anchor)) {
      anchors.add(anchor);
    }
  }

  void removeAnchor(Anchor anchor) {
    anchors.remove(anchor);
  }

  public boolean equals(Object o) {
    return o instanceof Group && ((Group) o).source == source && ((Group) o).key.equals(key);
  }

  public int hashCode() {
    return source.hashCode() * 31 + key.hashCode();
  }
}
