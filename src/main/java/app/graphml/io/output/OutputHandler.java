package app.graphml.io.output;

import java.util.Map;

/**
 * Puts the values it knows of an item in the item's data, name to value.
 */
public interface OutputHandler {
  void write(OutputContext context, Object item, Map data);
}
