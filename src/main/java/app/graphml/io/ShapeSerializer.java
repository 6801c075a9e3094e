package app.graphml.io;

import app.graph.realizer.ShapeNodeRealizer;

/**
 * Shape nodes; their shape is written by the shape handlers.
 */
public class ShapeSerializer extends RealizerSerializer {
  public ShapeSerializer() {
    super("shape", ShapeNodeRealizer.class, new String[0]);
  }
}
