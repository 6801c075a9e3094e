/*
 * Proxy node kind, named "proxy" in GraphML, with its active field written and read as data.
 */
package app.graphml.io;

import app.graph.realizer.ProxyNodeRealizer;

public class ProxySerializer extends RealizerSerializer {
  public ProxySerializer() {
    super("proxy", ProxyNodeRealizer.class, new String[] {"active"});
  }
}
