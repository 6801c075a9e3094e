package app.graphml.io;

import B.base.GraphEdge;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes the name of the style of an edge, kept in the graph's DataMap "style".
 */
public class EdgeStyleOutputHandler implements OutputHandler {
  public EdgeStyleOutputHandler(GraphMLSerializerSetup setup) {
  }

  public void write(OutputContext context, Object item, Map data) {
    if (item instanceof GraphEdge) {
      data.put("style", context.getValue("style", item));
    }
  }
}
