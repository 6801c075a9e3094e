package app.graphml.io;

import app.graph.realizer.PolyLineEdgeRealizer;

/**
 * Polyline edges; their bends are written by the geometry handlers.
 */
public class PolyLineDeserializer extends RealizerDeserializer {
  public PolyLineDeserializer() {
    super("polyline", PolyLineEdgeRealizer.class, new String[0]);
  }
}
