/*
 * Records items by GraphML id, and a repeated id replaces the earlier item; a lookup that finds
 * nothing here falls back to the parent, if one was given.
 */
package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

public class DefaultIdAcceptor implements IdAcceptor {
  private final IdAcceptor parent;
  private final Map items = new HashMap();

  public DefaultIdAcceptor(IdAcceptor parent) {
    this.parent = parent;
  }

  public void accept(String id, Object item) {
    items.put(id, item);
  }

  public Object get(String id) {
    Object item = items.get(id);
    return item == null && parent != null ? parent.get(id) : item;
  }
}
