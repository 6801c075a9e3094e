/*
 * DataMap used as an EdgeLookup; getEdge casts the value stored under the key.
 */
package layout.base;

public class EdgeLookupMap extends DataMap implements EdgeLookup {
  public GraphEdge getEdge(Object key) {
    return (GraphEdge) get(key);
  }
}
