package app.graphml.io.input;

import java.util.Map;

/**
 * Takes from an item's data, name to value, the values it knows and applies them to the item.
 */
public interface InputHandler {
  void read(InputContext context, Object item, Map data);
}
