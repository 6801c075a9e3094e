package app.graphml.io;

import app.graph.realizer.ArcEdgeRealizer;
import app.graph.realizer.ItemRealizer;

import java.util.Map;

public class ArcDeserializer extends RealizerDeserializer {
  public ArcDeserializer() {
    super("arc", ArcEdgeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, ArcEdgeRealizer.class, "arcHeight", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, ArcEdgeRealizer.class, "arcHeight", data);
  }
}
