package B.p;

/**
 * The four directions: s up, B down, a right, Q left.
 */
public class BT {
    public static final BT s = new BT("up");
    public static final BT B = new BT("down");
    public static final BT a = new BT("right");
    public static final BT Q = new BT("left");

    private final String name;

    private BT(final String name) {
        this.name = name;
    }

    /** The reverse direction. */
    public BT D() {
        return this == s ? B : this == B ? s : this == a ? Q : a;
    }

    public boolean B_4() {
        return this == a || this == Q;
    }

    public boolean a_4() {
        return !B_4();
    }

    /** The direction turned by a right angle. */
    public BT B() {
        return B_4() ? B : a;
    }

    public String toString() {
        return name;
    }
}
