/*
 * Decodes trimmed text as a Long, the same way IntCodec decodes an Integer.
 */
package app.graphml.io;

public class LongCodec extends Codec {
  public LongCodec() {
    super("long", Long.class);
  }

  public Object decode(String text) {
    return Long.valueOf(text.trim());
  }
}
