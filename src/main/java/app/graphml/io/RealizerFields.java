package app.graphml.io;

import app.graph.realizer.ItemRealizer;
import app.graph.realizer.RealizerFactory;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Writes and reads a public field of the realizers of a class as a data value of the same name.
 * The methods take a realizer, or a node or edge of a view graph, for its realizer.
 */
public class RealizerFields {
  /** Puts the field's value in the data, unless the realizer is of another class or the value is a new one's. */
  public static void write(Object realizer, Class type, String field, Map data) {
    realizer = realizer instanceof ItemRealizer ? realizer : RealizerFactory.realizerOf(realizer);
    try {
      if (type.isInstance(realizer)) {
        Field f = type.getField(field);
        Object value = f.get(realizer);
        if (value != null && !value.equals(f.get(type.getDeclaredConstructor().newInstance()))) {
          data.put(field, value);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Takes the value from the data and sets the field to it, if the realizer is of the class. */
  public static void read(Object realizer, Class type, String field, Map data) {
    realizer = realizer instanceof ItemRealizer ? realizer : RealizerFactory.realizerOf(realizer);
    try {
      Object value = data.remove(field);
      if (value != null && type.isInstance(realizer)) {
        type.getField(field).set(realizer, value);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
