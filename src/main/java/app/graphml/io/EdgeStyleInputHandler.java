package app.graphml.io;

import B.base.GraphEdge;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

/**
 * Reads the name of the style of an edge into the graph's DataMap "style".
 */
public class EdgeStyleInputHandler implements InputHandler {
  public EdgeStyleInputHandler(GraphMLSerializerSetup setup) {
  }

  public void read(InputContext context, Object item, Map data) {
    if (item instanceof GraphEdge) {
      context.setValue("style", item, data.remove("style"));
    }
  }
}
