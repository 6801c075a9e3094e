/*
 * Codec of type "font" that writes fonts in the name-style-size form that Font.decode parses.
 */
package app.graphml.io;

import java.awt.Font;

/**
 * Fonts as name-STYLE-size, the form Font.decode reads.
 */
public class FontCodec extends Codec {
  private static final String[] STYLES = {"PLAIN", "BOLD", "ITALIC", "BOLDITALIC"};

  public FontCodec() {
    super("font", Font.class);
  }

  public String encode(Object value) {
    Font f = (Font) value;
    // The style indexes STYLES: BOLD is 1, so bold Dialog at size 12 is written as Dialog-BOLD-12.
    return f.getName() + "-" + STYLES[f.getStyle()] + "-" + f.getSize();
  }

  public Object decode(String text) {
    return Font.decode(text);
  }
}
