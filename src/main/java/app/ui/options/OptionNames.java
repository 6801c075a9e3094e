package app.ui.options;

class OptionNames {

  /** The localization key of the option: its name. */
  static String keyOf(Option option) {
    return option.getName();
  }
}
