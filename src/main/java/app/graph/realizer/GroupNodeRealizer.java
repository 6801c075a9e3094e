package app.graph.realizer;

public class GroupNodeRealizer extends NodeRealizer {
  public boolean closed;
}
