/*
 * A realizer kind that adds nothing to RealizerKind; its constructor passes all three arguments
 * on.
 */
package app.graphml.io;

public abstract class RealizerSerializer extends RealizerKind {
  protected RealizerSerializer(String name, Class type, String[] fields) {
    super(name, type, fields);
  }
}
