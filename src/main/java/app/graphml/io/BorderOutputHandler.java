/*
 * Writes the line colour of an item's ItemRealizer into the data map through RealizerFields, by
 * the field name "line".
 */
package app.graphml.io;

import app.graph.realizer.ItemRealizer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

public class BorderOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, ItemRealizer.class, "line", data);
  }
}
