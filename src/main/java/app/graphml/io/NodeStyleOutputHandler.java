package app.graphml.io;

import B.base.GraphNode;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes the name of the style of a node, kept in the graph's DataMap "style".
 */
public class NodeStyleOutputHandler implements OutputHandler {
  public NodeStyleOutputHandler(GraphMLSerializerSetup setup) {
  }

  public void write(OutputContext context, Object item, Map data) {
    if (item instanceof GraphNode) {
      data.put("style", context.getValue("style", item));
    }
  }
}
