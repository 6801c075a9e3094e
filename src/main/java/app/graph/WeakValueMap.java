package app.graph;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Map with weak keys whose values are only held through weak references.
 */
final class WeakValueMap
{
    private final WeakHashMap
        map;

    {
        map = new WeakHashMap();
    }

    void put(Object key, Object value) {
        // The value is held only through a WeakReference, so a value referenced by nothing else
        // can be collected.
        map.put(key, new WeakReference(value));
    }

    Object get(Object key) {
        WeakReference ref = (WeakReference)map.get(key);
        // Returns null both for an absent key and for a collected value.
        return ref == null ? null : ref.get();
    }

    void clear() {
        map.clear();
    }
}
