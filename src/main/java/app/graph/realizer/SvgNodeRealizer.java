package app.graph.realizer;

public class SvgNodeRealizer extends NodeRealizer {
  public String svg;
}
