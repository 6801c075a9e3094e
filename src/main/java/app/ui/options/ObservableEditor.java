package app.ui.options;

import java.beans.PropertyChangeListener;

/** An editor that reports changes of the properties named in EditorProperties. */
public interface ObservableEditor {

  void addListener(String property, PropertyChangeListener listener);
}
