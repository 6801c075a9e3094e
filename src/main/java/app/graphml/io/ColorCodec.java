/*
 * Colour codec storing each colour as eight hex digits, with alpha last.
 */
package app.graphml.io;

import java.awt.Color;

/**
 * Colours as #rrggbbaa.
 */
public class ColorCodec extends Codec {
  public ColorCodec() {
    super("color", Color.class);
  }

  public String encode(Object value) {
    int argb = ((Color) value).getRGB();
    // Rotates ARGB left by one byte, so opaque red 0xFFFF0000 is written as #ff0000ff.
    return String.format("#%08x", Integer.valueOf(argb << 8 | argb >>> 24));
  }

  public Object decode(String text) {
    // Parsed as a long because eight hex digits can exceed int, then rotated back to ARGB.
    int v = (int) Long.parseLong(text.trim().substring(1), 16);
    return new Color(v >>> 8 | v << 24, true);
  }
}
