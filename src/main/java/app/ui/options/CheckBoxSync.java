package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/** Enables the label and the editor of an option while its checkbox is checked. */
class CheckBoxSync implements ActionListener {

  private final JLabel label;

  private final JCheckBox checkbox;

  private final PropertyEditor editor;

  CheckBoxSync(OptionEditorPanel panel, JLabel label, JCheckBox checkbox,
      PropertyEditor editor) {
    this.label = label;
    this.checkbox = checkbox;
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    label.setEnabled(checkbox.isSelected());
    editor.setEnabled(checkbox.isSelected());
  }
}
