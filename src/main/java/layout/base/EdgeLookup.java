package layout.base;

/**
 * Finds the edge that belongs to a key.
 */
public interface EdgeLookup {
  GraphEdge getEdge(Object key);
}
