package B.B;

/**
 * A data provider: values and flags read by key.
 */
public interface DataProvider {
    Object get(Object key);

    boolean getBool(Object key);
}
