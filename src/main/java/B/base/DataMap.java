package B.base;

import java.util.HashMap;

/**
 * A map from graph elements to values, read and written as objects, numbers or flags.
 * The node and edge maps of the other packages extend it.
 */
public class DataMap extends HashMap {
  public Object get(Object key) {
    return super.get(key);
  }

  public void set(Object key, Object value) {
    put(key, value);
  }

  public int getInt(Object key) {
    Object v = get(key);
    return v == null ? 0 : ((Number) v).intValue();
  }

  public void setInt(Object key, int value) {
    put(key, Integer.valueOf(value));
  }

  public double getDouble(Object key) {
    Object v = get(key);
    return v == null ? 0 : ((Number) v).doubleValue();
  }

  public void setDouble(Object key, double value) {
    put(key, Double.valueOf(value));
  }

  public boolean getBool(Object key) {
    return Boolean.TRUE.equals(get(key));
  }

  public void setBool(Object key, boolean value) {
    put(key, Boolean.valueOf(value));
  }
}
