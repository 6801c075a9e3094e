/*
 * On every ENABLED_PROPERTY change, recomputes the title colour of a titled panel from all its
 * editors. If any editor is enabled the title keeps the label colour, and otherwise it turns grey.
 */
package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/** Greys the title of a titled sub-panel while none of its editors is enabled. */
class GroupTitleBinder implements PropertyChangeListener {

  private final JPanel panel;

  private final List editors = new ArrayList();

  /**
   * The panel's border must be a TitledBorder, because propertyChange casts it.
   */
  GroupTitleBinder(JPanel panel) {
    this.panel = panel;
  }

  void add(PropertyEditor editor) {
    editors.add(editor);
    if (editor instanceof ObservableEditor) {
      ((ObservableEditor) editor).addListener(EditorProperties.ENABLED_PROPERTY, this);
    }
    // This runs once for each added editor, so the title matches the current states even for
    // editors that never report changes.
    propertyChange(null);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    boolean enabled = false;
    for (Iterator iterator = editors.iterator(); iterator.hasNext();) {
      enabled |= ((PropertyEditor) iterator.next()).isEnabled();
    }
    ((TitledBorder) panel.getBorder()).setTitleColor(UIManager
        .getColor(enabled ? "Label.foreground" : "Label.disabledForeground"));
    panel.repaint();
  }
}
