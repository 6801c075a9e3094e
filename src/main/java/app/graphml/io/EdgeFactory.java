/*
 * Makes the edge object between two resolved ends while GraphML is read.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;

public interface EdgeFactory {
  Object createEdge(InputContext context, Object source, Object target);
}
