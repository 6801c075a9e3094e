package app.ralrazo;

import java.util.HashMap;

/**
 * A cell of the routing space at a point: a node's centre or a bend point, with properties such
 * as the graph nodes it is tagged with ({@link NodeKeys}).
 */
class LayoutNode implements NodeOwner {
  final double x;
  final double y;
  private final HashMap properties = new HashMap();

  LayoutNode(double x, double y) {
    this.x = x;
    this.y = y;
  }

  Object getProperty(Object key) {
    return properties.get(key);
  }

  void setProperty(Object key, Object value) {
    properties.put(key, value);
  }
}
