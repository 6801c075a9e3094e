package app.graph.realizer;

public class TableNodeRealizer extends NodeRealizer {
  public int rows = 1;
  public int columns = 1;
}
