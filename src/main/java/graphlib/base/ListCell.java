/*
 * Cell of a doubly linked list; it holds a fixed info object and links to its neighbours.
 */
package graphlib.base;

public class ListCell {
  final Object info;
  ListCell prev;
  ListCell next;

  ListCell(Object info) {
    this.info = info;
  }

  public Object getInfo() {
    return info;
  }

  public ListCell next() {
    return next;
  }
}
