package app.graphml.io;

import B.base.GraphEdge;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes the kind of an edge's realizer and its own values, by the first entry of the setup's list
 * that handles it.
 */
public class EdgeRealizerOutputHandler implements OutputHandler {
  private final GraphMLSerializerSetup setup;

  public EdgeRealizerOutputHandler(GraphMLSerializerSetup setup) {
    this.setup = setup;
  }

  public void write(OutputContext context, Object item, Map data) {
    if (item instanceof GraphEdge) {
      RealizerKind.write(context, GraphMLSerializerSetup.getDeserializers(setup), item, data);
    }
  }
}
