package app.graphml.io;

import app.graph.realizer.ItemRealizer;
import app.graph.realizer.TableNodeRealizer;

import java.util.Map;

public class TableSerializer extends RealizerSerializer {
  public TableSerializer() {
    super("table", TableNodeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, TableNodeRealizer.class, "rows", data);
    RealizerFields.write(realizer, TableNodeRealizer.class, "columns", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, TableNodeRealizer.class, "rows", data);
    RealizerFields.read(realizer, TableNodeRealizer.class, "columns", data);
  }
}
