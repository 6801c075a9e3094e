/*
 * A plain cursor over any collection of items, adding no behaviour.
 */
package graphlib.base;

import B.base.Cursor;
import java.util.Collection;

public class ItemCursor extends Cursor {
  public ItemCursor(Collection items) {
    super(items);
  }
}
