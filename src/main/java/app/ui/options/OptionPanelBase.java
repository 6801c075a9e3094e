package app.ui.options;

import java.util.ArrayList;
import java.util.List;

/** The base of an editor made of one PropertyEditor per option. */
abstract class OptionPanelBase {

  protected final List editors;

  OptionPanelBase(int size) {
    editors = new ArrayList(size);
  }

  void addEditor(PropertyEditor editor) {
    editors.add(editor);
  }
}
