package app.graphml.io;

import B.base.GraphNode;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.util.Map;

/**
 * Reads the name of the style of a node into the graph's DataMap "style".
 */
public class NodeStyleInputHandler implements InputHandler {
  public NodeStyleInputHandler(GraphMLSerializerSetup setup) {
  }

  public void read(InputContext context, Object item, Map data) {
    if (item instanceof GraphNode) {
      context.setValue("style", item, data.remove("style"));
    }
  }
}
