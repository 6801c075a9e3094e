/*
 * A realizer kind that adds nothing to RealizerKind; its constructor passes the name, class and
 * fields on.
 */
package app.graphml.io;

public abstract class RealizerDeserializer extends RealizerKind {
  protected RealizerDeserializer(String name, Class type, String[] fields) {
    super(name, type, fields);
  }
}
