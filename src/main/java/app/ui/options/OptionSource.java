package app.ui.options;

import java.util.Iterator;

/**
 * The options to edit, in order: the untitled group of them all. PREFIX_KEY holds the prefix of
 * their localization keys.
 */
public class OptionSource extends OptionGroup {

  public static final String PREFIX_KEY = "OptionSource.prefix";

  public OptionSource() {
    super(null);
  }

  /** Adds the option without making the source one of its GROUPS. */
  public void add(Option option) {
    options.add(option);
  }

  public int size() {
    return options.size();
  }

  public Option getOption(int index) {
    return (Option) options.get(index);
  }

  public Iterator iterator() {
    return options.iterator();
  }
}
