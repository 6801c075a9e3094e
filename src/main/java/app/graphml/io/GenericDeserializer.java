package app.graphml.io;

import app.graph.realizer.GenericEdgeRealizer;
import app.graph.realizer.ItemRealizer;

import java.util.Map;

public class GenericDeserializer extends RealizerDeserializer {
  public GenericDeserializer() {
    super("generic", GenericEdgeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, GenericEdgeRealizer.class, "configuration", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, GenericEdgeRealizer.class, "configuration", data);
  }
}
