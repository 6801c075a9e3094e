package app.graphml.io;

import app.graph.realizer.ImageNodeRealizer;

/**
 * Image nodes; their image is written by the image handlers.
 */
public class ImageSerializer extends RealizerSerializer {
  public ImageSerializer() {
    super("image", ImageNodeRealizer.class, new String[0]);
  }
}
