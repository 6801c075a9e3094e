package B.N;

public class MapFactory {
    private MapFactory() {
    }

    /** A new hash-backed map. */
    public static B.B.DataMap createMap() {
        return new B.B.DataMap();
    }
}
