package app.graphml.io;

import B.base.GraphNode;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

/**
 * Gives a node the realizer of the kind its data names, by the first entry of the setup's list
 * with that name.
 */
public class NodeRealizerInputHandler implements InputHandler {
  private final GraphMLSerializerSetup setup;

  public NodeRealizerInputHandler(GraphMLSerializerSetup setup) {
    this.setup = setup;
  }

  public void read(InputContext context, Object item, Map data) {
    if (item instanceof GraphNode) {
      RealizerKind.read(context, GraphMLSerializerSetup.getSerializers(setup), item, data);
    }
  }
}
