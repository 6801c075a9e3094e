package app.ui.options;

import java.util.Comparator;

/** Orders options by their place in the source of a panel while that panel is being built. */
class OrderingKey implements Comparator {

  private final OptionEditorPanel panel;

  OrderingKey(OptionEditorPanel panel) {
    this.panel = panel;
  }

  public int compare(Object o1, Object o2) {
    return indexOf(o1) - indexOf(o2);
  }

  private int indexOf(Object option) {
    OptionSource source = OptionEditorPanel.getSource(panel);
    for (int i = 0; i < source.size(); i++) {
      if (source.getOption(i) == option) {
        return i;
      }
    }
    return -1;
  }
}
