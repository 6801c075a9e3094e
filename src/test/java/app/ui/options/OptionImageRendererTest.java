/*
 * Checks how OptionImageRenderer draws images in list and table cells. Icons, bare or wrapped in
 * an ImageOption, keep their aspect ratio while being scaled up or down: in a list to fit within
 * 32 by 32, in a table to a height of 32, and when painted into a lower row they shrink to it. A
 * missing image shows a text instead, and a URL value is refused. icon() makes solid red images so
 * painted pixels show where an icon lands.
 */
package app.ui.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URI;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class OptionImageRendererTest {

  @Test
  void scalesIconsToFitListAndTableCells() {
    OptionImageRenderer renderer = new OptionImageRenderer(null, 32, 32);
    JList list = new JList();
    JTable table = new JTable(1, 1);
    Icon wide = icon(96, 64);
    Icon listed = ((JLabel) renderer.getListCellRendererComponent(list,
        new ImageOption(wide, null), 0, false, false)).getIcon();
    // 96 by 64 shrinks by the width, 32 / 96, giving 64 / 3 = 21.3, cut to 21.
    assertEquals("32x21", listed.getIconWidth() + "x" + listed.getIconHeight());
    Icon tall = ((JLabel) renderer.getListCellRendererComponent(list, icon(10, 20), 0, false,
        false)).getIcon();
    // 10 by 20 grows by the height, 32 / 20 = 1.6, giving 16 by 32.
    assertEquals("16x32", tall.getIconWidth() + "x" + tall.getIconHeight());
    JLabel cell = (JLabel) renderer.getTableCellRendererComponent(table, wide, false, false, 0, 0);
    // In a table only the height is bound: 96 by 64 halves to 48 by 32, wider than 32.
    assertEquals("48x32", cell.getIcon().getIconWidth() + "x" + cell.getIcon().getIconHeight());
    // painted where the cell lays it out: centred in a 48 x 56 cell, rows 12 to 43
    cell.setSize(48, 56);
    BufferedImage shot = new BufferedImage(48, 56, BufferedImage.TYPE_INT_RGB);
    cell.paint(shot.getGraphics());
    // Rows 14 and 41 lie just inside the icon's painted span, so both read red.
    assertEquals(Color.RED.getRGB(), shot.getRGB(24, 14));
    assertEquals(Color.RED.getRGB(), shot.getRGB(24, 41));
  }

  @Test
  void shrinksIconsIntoRowsLowerThanThem() {
    OptionImageRenderer renderer = new OptionImageRenderer(null, 32, 32);
    JTable table = new JTable(1, 1);
    ImageOption option = new ImageOption(icon(50, 50), null);
    // Runs for row heights 16 and 20 only, both below the icon's 32.
    for (int height = 16; height <= 20; height += 4) {
      JLabel cell = (JLabel) renderer.getTableCellRendererComponent(table, option, false, false,
          0, 0);
      cell.setSize(48, height);
      BufferedImage shot = new BufferedImage(48, height, BufferedImage.TYPE_INT_RGB);
      cell.paint(shot.getGraphics());
      // the pixel rows the icon paints, shrunk to the row's height
      int first = -1;
      int last = -1;
      for (int y = 0; y < height; y++) {
        if (shot.getRGB(4, y) == Color.RED.getRGB()) {
          first = first < 0 ? y : first;
          last = y;
        }
      }
      // The red span must reach from row 0 to height - 1, so the icon is neither cut off nor left
      // short of the row.
      assertEquals(height + ": 0 .. " + (height - 1), height + ": " + first + " .. " + last);
    }
  }

  @Test
  void missingImagesShowTheNoImageTextAndUrlsAreRefused() throws Exception {
    OptionImageRenderer renderer = new OptionImageRenderer(null, 32, 32);
    JTable table = new JTable(1, 1);
    JLabel none = (JLabel) renderer.getTableCellRendererComponent(table,
        new ImageOption(null, null), false, false, 0, 0);
    // An ImageOption without an icon shows the text and no icon; a null value shows the same text.
    assertEquals("(no image)", none.getText());
    assertNull(none.getIcon());
    assertEquals("(no image)", ((JLabel) renderer.getTableCellRendererComponent(table, null,
        false, false, 0, 0)).getText());
    // A URL value is refused with IllegalArgumentException on both the list and the table path.
    Object url = URI.create("file:/a.png").toURL();
    try {
      renderer.getListCellRendererComponent(new JList(), url, 0, false, false);
      fail("a URL in a list");
    } catch (IllegalArgumentException expected) {
    }
    try {
      renderer.getTableCellRendererComponent(table, url, false, false, 0, 0);
      fail("a URL in a table");
    } catch (IllegalArgumentException expected) {
    }
  }

  private static Icon icon(int width, int height) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.RED);
    g.fillRect(0, 0, width, height);
    return new ImageIcon(image);
  }
}
