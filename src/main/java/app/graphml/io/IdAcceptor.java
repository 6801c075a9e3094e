/*
 * Maps GraphML ids to the items read, so references such as edge ends can be resolved.
 */
package app.graphml.io;

public interface IdAcceptor {
  void accept(String id, Object item);

  Object get(String id);
}
