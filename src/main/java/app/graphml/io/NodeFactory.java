/*
 * Makes the item a node element is read into; NodeOutput looks it up in the context.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;

public interface NodeFactory {
  Object createNode(InputContext context, Object owner);
}
