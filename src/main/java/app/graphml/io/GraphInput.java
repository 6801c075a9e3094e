package app.graphml.io;

import app.core.Graph;
import app.graphml.io.output.GraphSerializer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputElement;

/**
 * Writes a graph element: its data, then its content through the GraphSerializer lookup, or its
 * nodes and then its edges.
 */
public class GraphInput implements OutputElement {
  public GraphInput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Object item) {
    return item instanceof Graph;
  }

  public void write(OutputContext context, Object item) {
    context.open("graph", item).setAttribute("edgedefault", "directed");
    context.writeData(item);
    GraphSerializer serializer = (GraphSerializer) context.lookup(GraphSerializer.class);
    if (serializer != null) {
      serializer.serialize(context);
    } else {
      context.writeAll(((Graph) item).nodes());
      context.writeAll(((Graph) item).edges());
    }
    context.close();
  }
}
