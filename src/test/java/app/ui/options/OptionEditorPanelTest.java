/*
 * Builds option editors through DefaultEditorFactory and checks the Swing tree it returns: one
 * label per option in the order the options were added, a titled box per group, a card panel whose
 * cards follow a choice option, an enable checkbox for an option marked off, texts taken from a
 * Localizer, and a second box when a group's options resume after an ungrouped one. build()
 * assembles the shared options, and find() walks the tree depth first to collect components of one
 * type.
 */
package app.ui.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class OptionEditorPanelTest {

  @Test
  void buildsLabelledRowsTitledBoxAndCardsThatSwitchWithTheirOption() {
    JComponent panel = build(null);
    List texts = new ArrayList();
    for (Object label : find(panel, JLabel.class)) {
      texts.add(((JLabel) label).getText());
    }
    // With a null localizer the raw option names are the label texts, and options inside groups
    // and cards appear in add order.
    assertEquals(List.of("name", "width", "height", "shape", "radius", "corner", "side", "margin"), texts);
    List titles = new ArrayList();
    for (Object box : find(panel, JPanel.class)) {
      if (((JPanel) box).getBorder() instanceof TitledBorder) {
        titles.add(((TitledBorder) ((JPanel) box).getBorder()).getTitle());
      }
    }
    // Only groups get a titled border; the shape option itself sits in no box.
    assertEquals(List.of("Size", "Circle", "Box"), titles);
    JPanel cards = null;
    // The last card-layout panel met in depth-first order is kept; only one exists here.
    for (Object p : find(panel, JPanel.class)) {
      if (((JPanel) p).getLayout() instanceof CardLayout) {
        cards = (JPanel) p;
      }
    }
    // the Box group, added once per option, is one card holding both its options
    assertEquals(2, cards.getComponentCount());
    assertEquals(2, find(cards.getComponent(1), JTextField.class).size());
    // The Box card shows first because the shape option's value is "Box".
    assertTrue(cards.getComponent(1).isVisible());
    ((JComboBox) find(panel, JComboBox.class).get(0)).setSelectedItem("Circle");
    assertTrue(cards.getComponent(0).isVisible());
    assertFalse(cards.getComponent(1).isVisible());
  }

  @Test
  void enableCheckboxDrivesItsLabelAndEditorAndKeepsTheValue() {
    JComponent panel = build(null);
    JCheckBox box = (JCheckBox) find(panel, JCheckBox.class).get(0);
    // Label 7 and the last text field belong to margin, the eighth and last option.
    JLabel label = (JLabel) find(panel, JLabel.class).get(7);
    List fields = find(panel, JTextField.class);
    JTextField field = (JTextField) fields.get(fields.size() - 1);
    // margin's INLINE_ENABLED_KEY of false leaves the checkbox unchecked and its label and field
    // disabled, while the field still shows the value 5.
    assertFalse(box.isSelected() || label.isEnabled() || field.isEnabled());
    assertEquals("5", field.getText());
    // doClick selects the box and fires its action, which must enable both the label and the
    // field.
    box.doClick();
    assertTrue(label.isEnabled() && field.isEnabled());
  }

  @Test
  void textsComeFromTheLocalizerAndMissingTooltipsAreDropped() {
    JComponent panel = build(new Resources(new ListResourceBundle() {
      protected Object[][] getContents() {
        // Keys are looked up by option name, by name plus ".TOOLTIP" and, for groups, by the
        // source prefix "demo" plus ".GROUP." plus the group name.
        return new Object[][] {{"width", "Width"}, {"width.TOOLTIP", "Node width"},
            {"demo.GROUP.Size", "Node size"}};
      }
    }));
    List labels = find(panel, JLabel.class);
    assertEquals("Width", ((JLabel) labels.get(1)).getText());
    assertEquals("Node width", ((JLabel) labels.get(1)).getToolTipText());
    // height has no tooltip key, so its label gets no tooltip rather than an empty one.
    assertNull(((JLabel) labels.get(2)).getToolTipText());
    // The tooltip set directly on the name option is kept.
    assertEquals("own tip", ((JLabel) labels.get(0)).getToolTipText());
    // The width label's parent is the titled Size box, so the box title comes from the bundle too.
    assertEquals("Node size", ((TitledBorder) ((JComponent) ((JLabel) labels.get(1)).getParent())
        .getBorder()).getTitle());
  }

  @Test
  void aGroupWhoseOptionsComeBackAfterAnUngroupedOneGetsASecondBox() {
    OptionSource source = new OptionSource();
    OptionGroup dims = new OptionGroup("Dims");
    source.add(add(dims, new Option("width", "40")));
    source.add(add(dims, new Option("height", "30")));
    source.add(new Option("name", "g"));
    source.add(add(dims, new Option("depth", "10")));
    JComponent panel = ((ComponentProvider) new DefaultEditorFactory(null).createEditor(source))
        .getComponent();
    List boxes = new ArrayList();
    for (Object box : find(panel, JPanel.class)) {
      if (((JPanel) box).getBorder() instanceof TitledBorder) {
        boxes.add(((TitledBorder) ((JPanel) box).getBorder()).getTitle());
      }
    }
    // The Dims options are interrupted by name, so they end up in two boxes with the same title.
    assertEquals(List.of("Dims", "Dims"), boxes);
    // Labels run width, height, name, depth, so index 3 is depth, placed in the second Dims box.
    JLabel depth = (JLabel) find(panel, JLabel.class).get(3);
    assertEquals("depth", depth.getText());
    assertTrue(((JPanel) depth.getParent()).getBorder() instanceof TitledBorder);
  }

  private static JComponent build(Localizer localizer) {
    OptionSource source = new OptionSource();
    source.setProperty(OptionSource.PREFIX_KEY, "demo");
    Option name = new Option("name", "g");
    name.setTooltip("own tip");
    source.add(name);
    OptionGroup size = new OptionGroup("Size");
    source.add(add(size, new Option("width", "40")));
    source.add(add(size, new Option("height", "30")));
    Option shape = new Option("shape", "Box");
    // CHOICES_KEY gives the combo box its items, and GROUP_KEY "shape" ties this option to the
    // card groups made by card() with the same key.
    shape.setProperty(DefaultEditorFactory.CHOICES_KEY, new Object[] {"Circle", "Box"});
    shape.setProperty(EditorFactory.GROUP_KEY, "shape");
    source.add(shape);
    OptionGroup circle = card("Circle");
    OptionGroup box = card("Box");
    source.add(add(circle, new Option("radius", "20")));
    source.add(add(box, new Option("corner", "4")));
    source.add(add(box, new Option("side", "9")));
    Option margin = new Option("margin", "5");
    margin.setProperty(DefaultEditorFactory.INLINE_ENABLED_KEY, Boolean.FALSE);
    source.add(margin);
    return ((ComponentProvider) new DefaultEditorFactory(localizer).createEditor(source))
        .getComponent();
  }

  private static Option add(OptionGroup group, Option option) {
    group.addOption(option);
    return option;
  }

  private static OptionGroup card(String name) {
    OptionGroup group = new OptionGroup(name);
    group.setProperty(EditorFactory.GROUP_KEY, "shape");
    // The card name equals one of the choices; selecting that choice shows this card.
    group.setProperty(EditorFactory.CARD_KEY, name);
    return group;
  }

  private static List find(Component c, Class type) {
    List found = new ArrayList();
    if (type.isInstance(c)) {
      found.add(c);
    }
    // Children of a combo box are skipped so the pieces it holds inside itself are not counted
    // among the labels, panels or text fields found.
    if (c instanceof Container && !(c instanceof JComboBox)) {
      for (Component child : ((Container) c).getComponents()) {
        found.addAll(find(child, type));
      }
    }
    return found;
  }
}
