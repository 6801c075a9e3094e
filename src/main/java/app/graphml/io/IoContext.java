package app.graphml.io;

import app.core.Graph;
import B.base.DataMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What a GraphML write or read keeps while it runs: the graph, lookups, elements, codecs,
 * handlers, properties and listeners.
 */
public class IoContext {
  public static final String NS = "http://graphml.graphdrawing.org/xmlns";

  protected final Graph graph;
  protected final List elements = new ArrayList();
  protected final List extensions = new ArrayList();
  protected final List handlers = new ArrayList();
  protected final IoEvents events = new IoEvents();
  private final Map lookups = new HashMap();
  private final Map properties = new HashMap();

  public IoContext(Graph graph) {
    this.graph = graph;
  }

  public Graph getGraph() {
    return graph;
  }

  /** A later registration for the same type replaces the earlier one. */
  public void registerLookup(Class type, Object implementation) {
    lookups.put(type, implementation);
  }

  public Object lookup(Class type) {
    return lookups.get(type);
  }

  public void addExtension(Codec codec) {
    extensions.add(codec);
  }

  public List getExtensions() {
    return extensions;
  }

  public List getHandlers() {
    return handlers;
  }

  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }

  /** Whether a property whose name ends in "." + lastPart is TRUE. */
  public boolean flag(String lastPart) {
    for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      if (((String) e.getKey()).endsWith("." + lastPart) && Boolean.TRUE.equals(e.getValue())) {
        return true;
      }
    }
    return false;
  }

  /** The item's value in the graph's DataMap under the key, or null. */
  public Object getValue(Object key, Object item) {
    Object map = graph.getDataProvider(key);
    return map instanceof DataMap ? ((DataMap) map).get(item) : null;
  }

  /** Puts a value that is not null in the graph's DataMap under the key, made if missing. */
  public void setValue(Object key, Object item, Object value) {
    if (value == null) {
      return;
    }
    if (!(graph.getDataProvider(key) instanceof DataMap)) {
      graph.addDataProvider(key, new DataMap());
    }
    ((DataMap) graph.getDataProvider(key)).set(item, value);
  }
}
