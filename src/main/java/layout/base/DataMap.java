package layout.base;

/**
 * A data provider of the layout packages: values of graph elements, looked up with {@code get}.
 */
public class DataMap extends B.base.DataMap {
}
