/*
 * Codec "float": decodes trimmed text with Float.valueOf, throwing on non-numbers.
 */
package app.graphml.io;

public class FloatCodec extends Codec {
  public FloatCodec() {
    super("float", Float.class);
  }

  public Object decode(String text) {
    return Float.valueOf(text.trim());
  }
}
