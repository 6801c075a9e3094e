package app.graphml.io;

import B.base.GraphEdge;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

/**
 * Gives an edge the realizer of the kind its data names, by the first entry of the setup's list
 * with that name.
 */
public class EdgeRealizerInputHandler implements InputHandler {
  private final GraphMLSerializerSetup setup;

  public EdgeRealizerInputHandler(GraphMLSerializerSetup setup) {
    this.setup = setup;
  }

  public void read(InputContext context, Object item, Map data) {
    if (item instanceof GraphEdge) {
      RealizerKind.read(context, GraphMLSerializerSetup.getDeserializers(setup), item, data);
    }
  }
}
