package app.graph.realizer;

public class GenericNodeRealizer extends NodeRealizer {
  public String configuration;
}
