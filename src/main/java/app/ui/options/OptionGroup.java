package app.ui.options;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Options shown together. A titled group gets a titled box; a group with EditorFactory.GROUP_KEY
 * and CARD_KEY is one card of the groups sharing that GROUP_KEY.
 */
public class OptionGroup {

  private final Map properties = new HashMap();

  protected final List options = new ArrayList();

  /** A null title gives an untitled group. */
  public OptionGroup(String title) {
    if (title != null) {
      properties.put("OptionGroup.title", title);
    }
  }

  /** Adds the option and records this group in the option's GROUPS collection. */
  public void addOption(Option option) {
    options.add(option);
    Collection groups = (Collection) option.getProperty(Option.GROUPS);
    if (groups == null) {
      groups = new ArrayList();
      option.setProperty(Option.GROUPS, groups);
    }
    groups.add(this);
  }

  public Iterator getOptions() {
    return options.iterator();
  }

  public Object getProperty(String key) {
    return properties.get(key);
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }
}
