/*
 * Makes the item a port element is read into, given the port's owner and name.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;

public interface PortFactory {
  Object createPort(InputContext context, Object owner, String name);
}
