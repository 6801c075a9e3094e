/*
 * addLast appends the element and returns a new cell holding it, which getElement reads back.
 * Calling it twice for the same element gives two cells.
 */
package app.base;

public class ObjectList extends B.base.ObjectList {
  public ListCell addLast(Object o) {
    add(o);
    return new ListCell(o);
  }

  public Object getElement(ListCell cell) {
    return cell.element;
  }

  public ListCursor cursor() {
    return new ListCursor(this);
  }
}
