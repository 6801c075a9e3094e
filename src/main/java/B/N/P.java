package B.N;

public class P {
    private P() {
    }

    /** A new hash-backed map. */
    public static B.B.v a() {
        return new B.B.v();
    }
}
