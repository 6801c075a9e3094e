/*
 * Adds access to the last element and a cursor over a snapshot to the base list. last() throws on
 * an empty list, since size() - 1 is then -1.
 */
package B.B;

public class ObjectList extends B.base.ObjectList {
    /** The last element. */
    public Object last() {
        return get(size() - 1);
    }

    public B.base.Cursor cursor() {
        return new B.base.Cursor(this);
    }
}
