/*
 * SVG node kind, named "svg", with its svg field written and read as data.
 */
package app.graphml.io;

import app.graph.realizer.SvgNodeRealizer;

public class SvgSerializer extends RealizerSerializer {
  public SvgSerializer() {
    super("svg", SvgNodeRealizer.class, new String[] {"svg"});
  }
}
