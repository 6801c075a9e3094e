/*
 * Writes an image realizer's image as data, unless it equals the value in a new ImageNodeRealizer.
 */
package app.graphml.io;

import app.graph.realizer.ImageNodeRealizer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

public class ImageOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, ImageNodeRealizer.class, "image", data);
  }
}
