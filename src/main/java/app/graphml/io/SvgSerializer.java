package app.graphml.io;

import app.graph.realizer.ItemRealizer;
import app.graph.realizer.SvgNodeRealizer;

import java.util.Map;

public class SvgSerializer extends RealizerSerializer {
  public SvgSerializer() {
    super("svg", SvgNodeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, SvgNodeRealizer.class, "svg", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, SvgNodeRealizer.class, "svg", data);
  }
}
