package app.graphml.io;

public abstract class RealizerSerializer extends RealizerKind {
  protected RealizerSerializer(String name, Class type) {
    super(name, type);
  }
}
