package app.graph;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes and reads the value the graph, a node or an edge has in the graph's DataMap "data".
 */
public class GraphIoHandler implements InputHandler, OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    data.put("data", context.getValue("data", item));
  }

  public void read(InputContext context, Object item, Map data) {
    context.setValue("data", item, data.remove("data"));
  }
}
