package B.B;

import java.util.Collection;

/**
 * A cursor over a snapshot of a list.
 */
public class ListCursor extends B.base.Cursor {
    public ListCursor(final Collection items) {
        super(items);
    }
}
