/*
 * Keeps first and last ends, and add returns the new cell as a handle that removeCell later
 * unlinks in constant time. The cell must belong to this list.
 */
package graphlib.base;

import java.util.ArrayList;

/** A doubly linked list whose cells can be removed while others are held. */
public class CellList {
  private ListCell first;
  private ListCell last;

  public ListCell add(Object info) {
    ListCell cell = new ListCell(info);
    cell.prev = last;
    if (last == null) {
      first = cell;
    } else {
      last.next = cell;
    }
    last = cell;
    return cell;
  }

  public ListCell firstCell() {
    return first;
  }

  /**
   * Only the neighbours are relinked; the removed cell keeps its own prev and next.
   */
  public void removeCell(ListCell cell) {
    if (cell.prev == null) {
      first = cell.next;
    } else {
      cell.prev.next = cell.next;
    }
    if (cell.next == null) {
      last = cell.prev;
    } else {
      cell.next.prev = cell.prev;
    }
  }

  /**
   * The cursor gets a new list of infos built now, so later adds and removes do not change it.
   */
  public ItemCursor cursor() {
    ArrayList items = new ArrayList();
    for (ListCell c = first; c != null; c = c.next) {
      items.add(c.info);
    }
    return new ItemCursor(items);
  }
}
