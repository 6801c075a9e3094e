/*
 * Creates each node read from GraphML by asking the context's registered GraphBuilder to add one
 * to the graph being read.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.GraphBuilder;

public class GraphNodeFactory implements NodeFactory {
  public GraphNodeFactory(GraphMLSerializerSetup setup) {
  }

  public Object createNode(InputContext context, Object owner) {
    return ((GraphBuilder) context.lookup(GraphBuilder.class)).createNode(context.getGraph());
  }
}
