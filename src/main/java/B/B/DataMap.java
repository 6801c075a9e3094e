package B.B;

/**
 * A writable data provider backed by a hash map.
 */
public class DataMap extends B.base.DataMap implements DataProvider {
}
