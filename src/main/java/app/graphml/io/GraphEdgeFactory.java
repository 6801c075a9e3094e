/*
 * Default edge factory: makes the edge with the context's GraphBuilder on the graph being read;
 * both ends are cast, so they must be GraphNodes.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.GraphBuilder;
import B.base.GraphNode;

public class GraphEdgeFactory implements EdgeFactory {
  public GraphEdgeFactory(GraphMLSerializerSetup setup) {
  }

  public Object createEdge(InputContext context, Object source, Object target) {
    GraphBuilder b = (GraphBuilder) context.lookup(GraphBuilder.class);
    return b.createEdge(context.getGraph(), (GraphNode) source, (GraphNode) target);
  }
}
