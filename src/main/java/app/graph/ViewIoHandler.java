package app.graph;

import app.graph.realizer.ItemRealizer;
import app.graphml.io.RealizerFields;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes and reads whether a node or edge is hidden from the views.
 */
public class ViewIoHandler implements InputHandler, OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, ItemRealizer.class, "visible", data);
  }

  public void read(InputContext context, Object item, Map data) {
    RealizerFields.read(item, ItemRealizer.class, "visible", data);
  }
}
