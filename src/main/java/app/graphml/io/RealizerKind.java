package app.graphml.io;

import app.graph.ViewGraph;
import app.graph.realizer.EdgeRealizer;
import app.graph.realizer.ItemRealizer;
import app.graph.Marker;
import app.graph.realizer.RealizerFactory;
import B.base.GraphEdge;
import B.base.GraphNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One kind of realizer: its name in GraphML, its class, and the public fields only that kind has,
 * written and read as data of the same names.
 */
public abstract class RealizerKind {
  private final String name;
  private final Class type;
  private final String[] fields;

  protected RealizerKind(String name, Class type, String[] fields) {
    this.name = name;
    this.type = type;
    this.fields = fields;
  }

  public String getName() {
    return name;
  }

  public boolean canHandle(Object realizer) {
    return type.isInstance(realizer);
  }

  public ItemRealizer create() {
    try {
      return (ItemRealizer) type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public void write(ItemRealizer realizer, Map data) {
    for (int i = 0; i < fields.length; i++) {
      RealizerFields.write(realizer, type, fields[i], data);
    }
  }

  public void read(ItemRealizer realizer, Map data) {
    for (int i = 0; i < fields.length; i++) {
      RealizerFields.read(realizer, type, fields[i], data);
    }
  }

  /** Writes the kind of the item's realizer, by the first entry of kinds that handles it, and its values. */
  static void write(IoContext context, List kinds, Object item, Map data) {
    ItemRealizer r = RealizerFactory.realizerOf(item);
    if (r == null) {
      return;
    }
    for (Iterator i = kinds.iterator(); i.hasNext();) {
      RealizerKind kind = (RealizerKind) i.next();
      if (kind.canHandle(r)) {
        data.put("realizer", kind.getName());
        kind.write(r, data);
        return;
      }
    }
    unknown(context, r.getClass().getName());
  }

  /** Gives the item a realizer of the kind its data names, by the first entry of kinds of that name. */
  static void read(IoContext context, List kinds, Object item, Map data) {
    Object name = data.remove("realizer");
    if (name == null || !(context.getGraph() instanceof ViewGraph)) {
      return;
    }
    for (Iterator i = kinds.iterator(); i.hasNext();) {
      RealizerKind kind = (RealizerKind) i.next();
      if (kind.getName().equals(name)) {
        ItemRealizer r = kind.create();
        if (item instanceof GraphNode) {
          ((ViewGraph) context.getGraph()).setRealizer((GraphNode) item, (Marker) r);
        } else {
          ((ViewGraph) context.getGraph()).setRealizer((GraphEdge) item, (EdgeRealizer) r);
        }
        kind.read(r, data);
        return;
      }
    }
    unknown(context, name);
  }

  private static void unknown(IoContext context, Object kind) {
    if (!context.flag("IGNORE_UNKNOWN_REALIZERS")) {
      throw new IllegalArgumentException("no realizer entry for " + kind);
    }
  }
}
