package app.graphml.io;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The listeners of a write or read, told when it begins and ends.
 */
public class IoEvents extends ArrayList {
  public void addListener(IoListener listener) {
    add(listener);
  }

  public void fire(String phase, IoContext context) throws IOException {
    for (int i = 0; i < size(); i++) {
      ((IoListener) get(i)).handle(phase, context);
    }
  }
}
