package app.graphml.io;

import app.graph.realizer.ComponentNodeRealizer;
import app.graph.realizer.ItemRealizer;

import java.util.Map;

public class ComponentSerializer extends RealizerSerializer {
  public ComponentSerializer() {
    super("component", ComponentNodeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, ComponentNodeRealizer.class, "component", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, ComponentNodeRealizer.class, "component", data);
  }
}
