/*
 * Adds a label with the given text to an item read from GraphML.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;

public interface LabelFactory {
  Object createLabel(InputContext context, Object owner, String text);
}
