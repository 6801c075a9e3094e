/*
 * Codec "double": decodes trimmed text with Double.valueOf, throwing on non-numbers.
 */
package app.graphml.io;

public class DoubleCodec extends Codec {
  public DoubleCodec() {
    super("double", Double.class);
  }

  public Object decode(String text) {
    return Double.valueOf(text.trim());
  }
}
