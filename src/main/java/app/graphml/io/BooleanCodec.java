/*
 * Codec "boolean": trimmed text other than true, in any case, decodes false.
 */
package app.graphml.io;

public class BooleanCodec extends Codec {
  public BooleanCodec() {
    super("boolean", Boolean.class);
  }

  public Object decode(String text) {
    return Boolean.valueOf(text.trim());
  }
}
