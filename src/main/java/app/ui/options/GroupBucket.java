package app.ui.options;

import java.awt.CardLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;

/**
 * The card groups sharing one GROUP_KEY value, the editors whose value names the card to show,
 * and the card panels.
 */
class GroupBucket implements PropertyChangeListener {

  // a set, as the panel adds a group once for each of its options
  private final Set members = new LinkedHashSet();

  private final List editors = new ArrayList();

  private final List panels = new ArrayList();

  void add(OptionGroup group) {
    members.add(group);
  }

  void add(PropertyEditor editor) {
    editors.add(editor);
  }

  Iterator members() {
    return members.iterator();
  }

  void addPanel(JPanel panel) {
    panels.add(panel);
  }

  /** Shows the card each editor's value names, now and after every change of it. */
  void layout() {
    for (Iterator iterator = editors.iterator(); iterator.hasNext();) {
      PropertyEditor editor = (PropertyEditor) iterator.next();
      if (editor instanceof ObservableEditor) {
        ((ObservableEditor) editor).addListener(EditorProperties.VALUE_PROPERTY, this);
      }
      show(editor.getValue());
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    show(evt.getNewValue());
  }

  private void show(Object card) {
    for (Iterator iterator = panels.iterator(); iterator.hasNext();) {
      JPanel panel = (JPanel) iterator.next();
      ((CardLayout) panel.getLayout()).show(panel, String.valueOf(card));
    }
  }
}
