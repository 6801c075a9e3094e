package app.ralrazo;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors of a route in order. Equal only to itself.
 */
class RouteList {
  private final ArrayList list = new ArrayList();

  int size() {
    return list.size();
  }

  Anchor get(int index) {
    return (Anchor) list.get(index);
  }

  int indexOf(Anchor anchor) {
    return list.indexOf(anchor);
  }

  void set(int index, Anchor anchor) {
    list.set(index, anchor);
  }

  void add(Anchor anchor) {
    list.add(anchor);
  }

  List getList() {
    return list;
  }
}
