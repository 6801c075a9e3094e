/*
 * Decodes trimmed text as an Integer, so " 42 " gives 42.
 */
package app.graphml.io;

public class IntCodec extends Codec {
  public IntCodec() {
    super("int", Integer.class);
  }

  public Object decode(String text) {
    return Integer.valueOf(text.trim());
  }
}
