/*
 * Ties one option to one Swing field. The constructor loads the option's value into the field and
 * registers this editor as its action or document listener. After that, every edit runs changed,
 * which reads the field, stores the result in the option and fires VALUE_PROPERTY. setEnabled
 * fires ENABLED_PROPERTY so that labels and titles can follow it. The constructor and getValue
 * both test the field in the same order: combo box first, then button, and any other field is cast
 * to a text component.
 */
package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Edits one option in a check box, combo box or text component. Each change is written to the
 * option and reported as a VALUE_PROPERTY event.
 */
class FieldEditor implements PropertyEditor, ObservableEditor, ActionListener,
    DocumentListener {

  private final PropertyChangeSupport support = new PropertyChangeSupport(this);

  private final Option option;

  private final JComponent field;

  private final JComponent component;

  /**
   * This is the last value reported, kept so that each event can carry it as the old value.
   */
  private Object value;

  FieldEditor(Option option, JComponent field) {
    this.option = option;
    this.field = field;
    value = option.getValue();
    // A text area is wrapped in a scroll pane, so getComponent returns the pane while enabling and
    // reading still act on the area itself.
    component = field instanceof JTextArea ? new JScrollPane(field) : field;
    if (field instanceof JComboBox) {
      ((JComboBox) field).setSelectedItem(value);
      ((JComboBox) field).addActionListener(this);
    } else if (field instanceof AbstractButton) {
      ((AbstractButton) field).setSelected(Boolean.TRUE.equals(value));
      ((AbstractButton) field).addActionListener(this);
    } else {
      ((JTextComponent) field).setText(value == null ? "" : String.valueOf(value));
      ((JTextComponent) field).getDocument().addDocumentListener(this);
    }
  }

  public JComponent getComponent() {
    return component;
  }

  public boolean isEnabled() {
    return field.isEnabled();
  }

  public void setEnabled(boolean enabled) {
    boolean old = field.isEnabled();
    field.setEnabled(enabled);
    // PropertyChangeSupport fires nothing when the old and new states are equal, so calling
    // setEnabled(true) on an enabled field notifies no one.
    support.firePropertyChange(EditorProperties.ENABLED_PROPERTY, old, enabled);
  }

  public Object getValue() {
    if (field instanceof JComboBox) {
      return ((JComboBox) field).getSelectedItem();
    }
    if (field instanceof AbstractButton) {
      return Boolean.valueOf(((AbstractButton) field).isSelected());
    }
    return ((JTextComponent) field).getText();
  }

  public void addListener(String property, PropertyChangeListener listener) {
    support.addPropertyChangeListener(property, listener);
  }

  public void actionPerformed(ActionEvent e) {
    changed();
  }

  public void insertUpdate(DocumentEvent e) {
    changed();
  }

  public void removeUpdate(DocumentEvent e) {
    changed();
  }

  public void changedUpdate(DocumentEvent e) {
    changed();
  }

  /**
   * The option is written even when the value is unchanged. Only the event is skipped then,
   * because firePropertyChange drops equal non-null old and new values.
   */
  private void changed() {
    Object old = value;
    value = getValue();
    option.setValue(value);
    support.firePropertyChange(EditorProperties.VALUE_PROPERTY, old, value);
  }
}
