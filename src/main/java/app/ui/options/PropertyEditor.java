package app.ui.options;

/** The editor of one option: its component, its enabled state and its current value. */
public interface PropertyEditor extends OptionEditor, ComponentProvider {

  boolean isEnabled();

  void setEnabled(boolean enabled);

  Object getValue();
}
