/*
 * Enables the label only when an event's new value is Boolean.TRUE, so any other value, null
 * included, disables it.
 */
package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

/** Enables a label with its editor. */
class LabelEnabler implements PropertyChangeListener {

  private final JLabel label;

  LabelEnabler(JLabel label) {
    this.label = label;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    label.setEnabled(Boolean.TRUE.equals(evt.getNewValue()));
  }
}
