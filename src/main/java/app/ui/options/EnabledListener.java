package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;

/** Keeps the checkbox of an option checked while its editor is enabled. */
class EnabledListener implements PropertyChangeListener {

  private final JCheckBox checkbox;

  private final PropertyEditor editor;

  EnabledListener(OptionEditorPanel panel, CheckBoxSync sync, JCheckBox checkbox,
      PropertyEditor editor) {
    this.checkbox = checkbox;
    this.editor = editor;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    checkbox.setSelected(editor.isEnabled());
  }
}
