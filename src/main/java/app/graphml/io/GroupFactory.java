/*
 * Makes the item a group node element is read into; GroupOutput looks it up in the context.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;

public interface GroupFactory {
  Object createGroup(InputContext context, Object owner);
}
