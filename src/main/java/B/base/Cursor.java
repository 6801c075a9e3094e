package B.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Steps over a snapshot of a collection. {@code next()} and {@code advance()} are one step,
 * {@code ok()} and {@code valid()} one test, under the names the packages use.
 */
public class Cursor {
  private final Object[] items;
  private int pos;

  public Cursor(Collection items) {
    this.items = items.toArray();
  }

  public boolean valid() {
    return pos >= 0 && pos < items.length;
  }

  public boolean ok() {
    return valid();
  }

  public void advance() {
    pos++;
  }

  public void next() {
    pos++;
  }

  public void prev() {
    pos--;
  }

  public void toFirst() {
    pos = 0;
  }

  public void toLast() {
    pos = items.length - 1;
  }

  public int size() {
    return items.length;
  }

  public Object current() {
    return items[pos];
  }

  /** All the items, in order, as a new list. */
  public ArrayList toList() {
    return new ArrayList(Arrays.asList(items));
  }
}
