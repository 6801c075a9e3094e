package app.graphml.io;

import app.graph.realizer.NodeRealizer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.util.Map;

public class FillOutputHandler implements OutputHandler {
  public void write(OutputContext context, Object item, Map data) {
    RealizerFields.write(item, NodeRealizer.class, "fill", data);
  }
}
