package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graph.ViewGraph;
import app.graph.realizer.GroupNodeRealizer;
import app.graphml.io.input.GraphBuilder;
import B.base.GraphNode;

/**
 * Makes a group as a node, with a group realizer in a view graph; its members stay in the same graph.
 */
public class GraphGroupFactory implements GroupFactory {
  public GraphGroupFactory(GraphMLSerializerSetup setup) {
  }

  public Object createGroup(InputContext context, Object owner) {
    GraphNode n = ((GraphBuilder) context.lookup(GraphBuilder.class)).createNode(context.getGraph());
    if (context.getGraph() instanceof ViewGraph) {
      ((ViewGraph) context.getGraph()).setRealizer(n, new GroupNodeRealizer());
    }
    return n;
  }
}
