package app.graphml.io;

import app.graph.realizer.ImageNodeRealizer;
import app.graph.realizer.RealizerFactory;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Reads the image URL of an image node; a malformed one is an error unless
 * resource errors are ignored.
 */
public class ImageInputHandler implements InputHandler {
  public void read(InputContext context, Object item, Map data) {
    Object r = RealizerFactory.realizerOf(item);
    String v = (String) data.remove("image");
    if (v != null && r instanceof ImageNodeRealizer) {
      try {
        new URL(v);
        ((ImageNodeRealizer) r).image = v;
      } catch (MalformedURLException e) {
        if (!context.flag("IGNORE_RESOURCE_ERRORS")) {
          throw new IllegalArgumentException("image " + v, e);
        }
      }
    }
  }
}
