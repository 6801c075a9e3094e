/*
 * Measures a string in a font for a given render context. It keeps the width from the font's
 * string bounds and the ascent and descent from a TextLayout.
 */
package app.graph;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

class TextMetrics
{
    double
        width;
    float
        ascent,
        descent;
    String
        text;

    TextMetrics(String text, Font font, FontRenderContext context) {
        this.text = text;
        TextLayout layout = new TextLayout(text, font, context);
        width = font.getStringBounds(this.text, context).getWidth();
        ascent = layout.getAscent();
        descent = layout.getDescent();
    }
}
