package app.graphml.io;

import app.graph.realizer.ItemRealizer;
import app.graph.realizer.ProxyNodeRealizer;

import java.util.Map;

public class ProxySerializer extends RealizerSerializer {
  public ProxySerializer() {
    super("proxy", ProxyNodeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, ProxyNodeRealizer.class, "active", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, ProxyNodeRealizer.class, "active", data);
  }
}
