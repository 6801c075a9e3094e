package app.graphml.io;

import app.graph.realizer.GenericNodeRealizer;
import app.graph.realizer.ItemRealizer;

import java.util.Map;

public class GenericSerializer extends RealizerSerializer {
  public GenericSerializer() {
    super("generic", GenericNodeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, GenericNodeRealizer.class, "configuration", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, GenericNodeRealizer.class, "configuration", data);
  }
}
