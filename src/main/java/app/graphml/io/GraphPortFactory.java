package app.graphml.io;

import app.graphml.io.input.InputContext;

/**
 * These graphs have no ports: a port stands for its node.
 */
public class GraphPortFactory implements PortFactory {
  public GraphPortFactory(GraphMLSerializerSetup setup) {
  }

  public Object createPort(InputContext context, Object owner, String name) {
    return owner;
  }
}
