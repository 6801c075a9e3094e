/*
 * Builds an option source whose options are partly gathered into a Size group and two card groups
 * that share the group name "shape". It turns the source into a form through a
 * DefaultEditorFactory with texts from an in-memory resource bundle and prints the form's
 * component tree. It then renders five image values through OptionImageRenderer in a list and in a
 * table and prints what each cell shows. Finally it shows the form and both views in a frame,
 * paints the content pane into a PNG under /tmp and disposes the frame.
 */
package example;

import app.ui.options.ComponentProvider;
import app.ui.options.DefaultEditorFactory;
import app.ui.options.EditorFactory;
import app.ui.options.ExpandingOption;
import app.ui.options.ImageOption;
import app.ui.options.Option;
import app.ui.options.OptionEditor;
import app.ui.options.OptionGroup;
import app.ui.options.OptionImageRenderer;
import app.ui.options.OptionSource;
import app.ui.options.Resources;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.util.ListResourceBundle;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/** The option editor job of the example; {@link Example} runs it by name. */
class OptionJobs {
  static void options() throws Exception {
    OptionSource source = new OptionSource();
    // The bundle's group entries are keyed "demo.GROUP." plus a group title, which matches this
    // prefix.
    source.setProperty(OptionSource.PREFIX_KEY, "demo");
    source.add(new Option("name", "Graph 1"));
    OptionGroup size = new OptionGroup("Size");
    OptionGroup[] cards = {new OptionGroup("Circle"), new OptionGroup("Box")};
    for (int i = 0; i < cards.length; i++) {
      // Both cards get the group name "shape", the same value the shape option gets below, and
      // each card is named after its own title, read back from the "OptionGroup.title" property.
      cards[i].setProperty(EditorFactory.GROUP_KEY, "shape");
      cards[i].setProperty(EditorFactory.CARD_KEY, cards[i].getProperty("OptionGroup.title"));
    }
    Option shape = new Option("shape", "Box");
    // The two choices are the card names, and the initial value "Box" is one of them.
    shape.setProperty(DefaultEditorFactory.CHOICES_KEY, new Object[] {"Circle", "Box"});
    shape.setProperty(EditorFactory.GROUP_KEY, "shape");
    Option margin = new Option("margin", Integer.valueOf(5));
    margin.setProperty(DefaultEditorFactory.INLINE_ENABLED_KEY, Boolean.FALSE);
    Option[] options = {new Option("width", Integer.valueOf(40)),
        new Option("height", Integer.valueOf(30)), shape, new Option("radius", Integer.valueOf(20)),
        new Option("corner", Integer.valueOf(4)), new Option("border", Boolean.TRUE),
        new ExpandingOption("notes", "A small graph."), margin};
    // owners[i] is the group for options[i]: width and height go to Size, radius to Circle, corner
    // and border to Box, and shape, notes and margin stay ungrouped, so both arrays must keep the
    // same length and order.
    OptionGroup[] owners = {size, size, null, cards[0], cards[1], cards[1], null, null};
    for (int i = 0; i < options.length; i++) {
      if (owners[i] != null) {
        owners[i].addOption(options[i]);
      }
      // Every option, grouped or not, is also added to the source itself.
      source.add(options[i]);
    }
    // Keys are option names, only name and width get a ".TOOLTIP" entry, and the group titles use
    // the "demo" prefix.
    Resources texts = new Resources(new ListResourceBundle() {
      protected Object[][] getContents() {
        return new Object[][] {{"name", "Name"}, {"name.TOOLTIP", "The title of the graph"},
            {"width", "Width"}, {"width.TOOLTIP", "Node width in pixels"}, {"height", "Height"},
            {"shape", "Shape"}, {"radius", "Radius"}, {"corner", "Corner"}, {"border", "Border"},
            {"notes", "Notes"}, {"margin", "Margin"}, {"demo.GROUP.Size", "Node size"},
            {"demo.GROUP.Circle", "Circle"}, {"demo.GROUP.Box", "Box"}};
      }
    });
    // The cast assumes the factory's editor is also a ComponentProvider and throws
    // ClassCastException otherwise.
    OptionEditor editor = new DefaultEditorFactory(texts).createEditor(source);
    JComponent form = ((ComponentProvider) editor).getComponent();
    describe(form, "");

    // The five values are an image option with a 96 by 64 icon and no URL, one with a 24 by 16
    // icon and a file URL, a bare ImageIcon, an image option with neither, and null. The list's
    // renderer is built with 32, 32 and the table's with 48, 48, so the printed icon sizes can be
    // set against those numbers.
    Object[] images = {new ImageOption(icon(96, 64, Color.RED, "red"), null),
        new ImageOption(icon(24, 16, Color.BLUE, "blue"), URI.create("file:/img/blue.png").toURL()),
        icon(40, 60, new Color(0, 150, 0), "green"), new ImageOption(null, null), null};
    JList list = new JList(images);
    list.setCellRenderer(new OptionImageRenderer(null, 32, 32));
    list.setFixedCellWidth(110);
    // The table has exactly five rows, one per value, so a value added to images needs another row
    // here.
    JTable table = new JTable(5, 1);
    table.setDefaultRenderer(Object.class, new OptionImageRenderer(null, 48, 48));
    table.setRowHeight(56);
    table.setPreferredScrollableViewportSize(new Dimension(110, 300));
    for (int i = 0; i < images.length; i++) {
      table.setValueAt(images[i], i, 0);
      // Cells are rendered directly through each renderer before the frame is shown, and cell
      // assumes the rendered component is a JLabel.
      System.out.println("image " + i + ": list " + cell(list.getCellRenderer()
          .getListCellRendererComponent(list, images[i], i, false, false)) + ", table "
          + cell(table.prepareRenderer(table.getCellRenderer(i, 0), i, 0)));
    }

    JFrame frame = new JFrame("options");
    JPanel shown = new JPanel(new GridLayout(1, 2, 6, 0));
    shown.add(new JScrollPane(list));
    shown.add(new JScrollPane(table));
    frame.getContentPane().add(form, BorderLayout.CENTER);
    frame.getContentPane().add(shown, BorderLayout.EAST);
    frame.setSize(640, 540);
    frame.setVisible(true);
    // The pause gives the frame time to be laid out before the content pane's size is read,
    // because a zero width or height would make the BufferedImage constructor throw.
    Thread.sleep(500);
    Container pane = frame.getContentPane();
    BufferedImage shot = new BufferedImage(pane.getWidth(), pane.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    // paint draws the pane into the image off screen, so the file does not depend on what covers
    // the window.
    pane.paint(shot.getGraphics());
    ImageIO.write(shot, "png", new File("/tmp/options.png"));
    System.out.println("screenshot: /tmp/options.png");
    frame.dispose();
  }

  /**
   * Fills a transparent width-by-height image with an oval of the colour, and name becomes the
   * icon's description.
   */
  static ImageIcon icon(int width, int height, Color color, String name) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(color);
    g.fillOval(0, 0, width, height);
    return new ImageIcon(image, name);
  }

  /**
   * Prints the icon size when the label has an icon, otherwise its text, and adds the tooltip when
   * one is set.
   */
  static String cell(Component c) {
    JLabel label = (JLabel) c;
    return (label.getIcon() == null ? "text \"" + label.getText() + "\"" : "icon "
        + label.getIcon().getIconWidth() + "x" + label.getIcon().getIconHeight())
        + (label.getToolTipText() == null ? "" : " (tip " + label.getToolTipText() + ")");
  }

  /** Prints the labels, editors, titled boxes and cards of the form, nested as they are. */
  static void describe(Component c, String indent) {
    // The cast assumes every component in the form is a Swing JComponent.
    JComponent j = (JComponent) c;
    String what = null;
    if (c instanceof JLabel) {
      what = "label \"" + ((JLabel) c).getText() + "\"";
    } else if (c instanceof JCheckBox) {
      what = "checkbox " + ((JCheckBox) c).isSelected();
    } else if (c instanceof JComboBox) {
      what = "choice " + ((JComboBox) c).getSelectedItem();
    } else if (c instanceof JTextComponent) {
      what = "text \"" + ((JTextComponent) c).getText() + "\"";
    } else if (j.getBorder() instanceof TitledBorder) {
      what = "box \"" + ((TitledBorder) j.getBorder()).getTitle() + "\"";
    } else if (j.getLayout() instanceof CardLayout) {
      what = "cards";
    }
    if (what != null) {
      System.out.println(indent + what + (c.isVisible() ? "" : " (hidden)")
          + (c.isEnabled() ? "" : " (disabled)")
          + (j.getToolTipText() == null ? "" : " tip \"" + j.getToolTipText() + "\""));
      // Only components that print a line indent their children, so unlisted wrapper panels add no
      // nesting level.
      indent += "  ";
    }
    // Combo boxes are not descended into, so their inner button and editor are never printed.
    for (int i = 0; !(c instanceof JComboBox) && i < j.getComponentCount(); i++) {
      describe(j.getComponent(i), indent);
    }
  }
}
