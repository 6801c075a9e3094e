package app.graph.realizer;

public class ImageNodeRealizer extends NodeRealizer {
  /** The URL of the image. */
  public String image;
}
