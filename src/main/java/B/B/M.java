package B.B;

import java.util.Collection;

/**
 * A cursor over a snapshot of a list: valid a_8, current a_4, next O, to last Q, previous D.
 */
public class M extends B.base.Cursor {
    public M(final Collection items) {
        super(items);
    }

    public boolean a_8() {
        return ok();
    }

    public Object a_4() {
        return current();
    }

    public void O() {
        next();
    }

    public void Q() {
        toLast();
    }

    public void D() {
        prev();
    }
}
