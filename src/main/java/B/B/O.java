package B.B;

public class O extends B.base.ObjectList {
    /** The last element. */
    public Object Q() {
        return get(size() - 1);
    }

    public M a_8() {
        return new M(this);
    }
}
