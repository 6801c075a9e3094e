/*
 * Lets an implementation write its output through the OutputContext it is handed.
 */
package app.graphml.io.output;

public interface GraphSerializer {
  void serialize(OutputContext context);
}
