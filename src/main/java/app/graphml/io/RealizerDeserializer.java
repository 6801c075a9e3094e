package app.graphml.io;

public abstract class RealizerDeserializer extends RealizerKind {
  protected RealizerDeserializer(String name, Class type) {
    super(name, type);
  }
}
