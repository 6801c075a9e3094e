package app.graphml.io;

/**
 * Empties the graph before the GraphML is read into it, so the read replaces what it held.
 */
public class ReadListener implements IoListener {
  public ReadListener(GraphMLSerializerSetup setup) {
  }

  public void handle(String phase, IoContext context) {
    if (phase.equals("begin")) {
      context.getGraph().clear();
    }
  }
}
