package app.ui.options;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Makes a check box for a Boolean option, a combo box for an option with CHOICES_KEY, a text area
 * for an ExpandingOption and a text field for the others, and the editor panel of a whole source.
 */
public class DefaultEditorFactory implements EditorFactory {

  /** A Boolean here puts a checkbox before the label that enables the option's editor. */
  public static final String INLINE_ENABLED_KEY = "DefaultEditorFactory.inlineEnabledEditorState";

  /** An Object[] here makes the option a choice among its elements. */
  public static final String CHOICES_KEY = "DefaultEditorFactory.choices";

  private final Localizer localizer;

  public DefaultEditorFactory(Localizer localizer) {
    this.localizer = localizer;
  }

  public Localizer getLocalizer() {
    return localizer;
  }

  public PropertyEditor createEditor(Option option) {
    Object choices = option.getProperty(CHOICES_KEY);
    JComponent field;
    if (choices instanceof Object[]) {
      field = new JComboBox((Object[]) choices);
    } else if (option.getValue() instanceof Boolean) {
      field = new JCheckBox();
    } else if (option instanceof ExpandingOption) {
      field = new JTextArea(3, 16);
    } else {
      field = new JTextField(8);
    }
    return new FieldEditor(option, field);
  }

  /** Returns the editor panel of the source, a ComponentProvider. */
  public OptionEditor createEditor(OptionSource source) {
    return new OptionEditorPanel(source, this);
  }
}
