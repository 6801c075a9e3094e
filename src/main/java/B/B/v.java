package B.B;

/**
 * A writable data provider backed by a hash map.
 */
public class v extends B.base.DataMap implements c {
    public void a(final Object key, final Object value) {
        put(key, value);
    }
}
