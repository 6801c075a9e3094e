package app.graphml.io;

/**
 * Turns values of one type into GraphML text and back; its type name is the key's attr.type.
 */
public abstract class Codec {
  private final String type;
  private final Class valueType;

  protected Codec(String type, Class valueType) {
    this.type = type;
    this.valueType = valueType;
  }

  public String getType() {
    return type;
  }

  public boolean accepts(Object value) {
    return valueType.isInstance(value);
  }

  public String encode(Object value) {
    return String.valueOf(value);
  }

  public abstract Object decode(String text);

  /** The comma-separated numbers of the text. */
  public static double[] numbers(String text) {
    String[] parts = text.split(",");
    double[] values = new double[parts.length];
    for (int i = 0; i < parts.length; i++) {
      values[i] = Double.parseDouble(parts[i].trim());
    }
    return values;
  }
}
