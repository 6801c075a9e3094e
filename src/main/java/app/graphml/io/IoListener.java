package app.graphml.io;

import java.io.IOException;

public interface IoListener {
  /** phase is "begin" or "end". */
  void handle(String phase, IoContext context) throws IOException;
}
