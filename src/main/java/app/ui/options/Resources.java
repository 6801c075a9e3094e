package app.ui.options;

import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * A Localizer over a resource bundle. A missing key gives the key itself. getInstance holds the
 * texts of the option editors themselves.
 */
public class Resources implements Localizer {

  private static final Resources INSTANCE = new Resources(ResourceBundle
      .getBundle("app.ui.options.resource.options"));

  private final ResourceBundle bundle;

  public Resources(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  public static Resources getInstance() {
    return INSTANCE;
  }

  public String getString(String key) {
    return bundle.containsKey(key) ? bundle.getString(key) : key;
  }

  public Action getAction(String key) {
    Object action = bundle.containsKey(key) ? bundle.getObject(key) : null;
    return action instanceof Action ? (Action) action : null;
  }
}
