/*
 * Cursor over a collection that adds nothing to the base cursor.
 */
package app.base;

import B.base.Cursor;

import java.util.Collection;

public class ListCursor extends Cursor {
  public ListCursor(Collection items) {
    super(items);
  }
}
