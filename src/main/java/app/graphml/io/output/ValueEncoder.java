/*
 * Picks a value's codec; writeData leaves out values given null.
 */
package app.graphml.io.output;

import app.graphml.io.Codec;

public interface ValueEncoder {
  Codec codecFor(OutputContext context, Object value);
}
