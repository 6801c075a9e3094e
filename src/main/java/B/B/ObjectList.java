package B.B;

public class ObjectList extends B.base.ObjectList {
    /** The last element. */
    public Object last() {
        return get(size() - 1);
    }

    public ListCursor cursor() {
        return new ListCursor(this);
    }
}
