package app.graph.realizer;

import app.graph.Marker;

public class ImageNodeRealizer extends Marker {
  /** The URL of the image. */
  public String image;
}
