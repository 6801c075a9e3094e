package app.graphml.io;

import B.base.GraphNode;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

/**
 * Writes the kind of a node's realizer and its own values, by the first entry of the setup's list
 * that handles it.
 */
public class NodeRealizerOutputHandler implements OutputHandler {
  private final GraphMLSerializerSetup setup;

  public NodeRealizerOutputHandler(GraphMLSerializerSetup setup) {
    this.setup = setup;
  }

  public void write(OutputContext context, Object item, Map data) {
    if (item instanceof GraphNode) {
      RealizerKind.write(context, GraphMLSerializerSetup.getSerializers(setup), item, data);
    }
  }
}
