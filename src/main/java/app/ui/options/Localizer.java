package app.ui.options;

import javax.swing.Action;

public interface Localizer {

  String getString(String key);

  /** The action under the key, or null. */
  Action getAction(String key);
}
