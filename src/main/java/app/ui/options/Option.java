package app.ui.options;

import java.util.HashMap;
import java.util.Map;

/**
 * A named value with a label, an optional tooltip and a map of properties. GROUPS holds the
 * collection of the groups the option was added to.
 */
public class Option {

  public static int CONTROL;

  public static final String GROUPS = "Option.groups";

  private final String name;

  private final Map properties = new HashMap();

  private Object value;

  private String label;

  private String tooltip;

  private boolean inline = true;

  public Option(String name, Object value) {
    this.name = name;
    this.label = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getTooltip() {
    return tooltip;
  }

  public void setTooltip(String tooltip) {
    this.tooltip = tooltip;
  }

  /** An inline option shows a label beside its editor; the others span the row. */
  public boolean isInline() {
    return inline;
  }

  public void setInline(boolean inline) {
    this.inline = inline;
  }

  public Object getProperty(String key) {
    return properties.get(key);
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }
}
