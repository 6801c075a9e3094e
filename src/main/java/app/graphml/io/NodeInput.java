/*
 * Writes each GraphNode as a node element that holds its data and no children, closing it after
 * the data.
 */
package app.graphml.io;

import B.base.GraphNode;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputElement;

public class NodeInput implements OutputElement {
  public NodeInput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Object item) {
    return item instanceof GraphNode;
  }

  public void write(OutputContext context, Object item) {
    context.open("node", item);
    context.writeData(item);
    context.close();
  }
}
