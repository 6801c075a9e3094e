/*
 * Decodes text unchanged, without the trimming that IntCodec and LongCodec apply.
 */
package app.graphml.io;

public class StringCodec extends Codec {
  public StringCodec() {
    super("string", String.class);
  }

  public Object decode(String text) {
    return text;
  }
}
