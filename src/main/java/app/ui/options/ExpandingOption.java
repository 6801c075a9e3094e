package app.ui.options;

/** An option whose editor grows with the height of the panel. */
public class ExpandingOption extends Option {

  public ExpandingOption(String name, Object value) {
    super(name, value);
  }
}
