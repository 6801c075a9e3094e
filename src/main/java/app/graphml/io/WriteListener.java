package app.graphml.io;

import app.graphml.io.output.OutputContext;

import java.io.IOException;

/**
 * Flushes the stream once the GraphML is written.
 */
public class WriteListener implements IoListener {
  public WriteListener(GraphMLSerializerSetup setup) {
  }

  public void handle(String phase, IoContext context) throws IOException {
    if (phase.equals("end")) {
      ((OutputContext) context).getStream().flush();
    }
  }
}
