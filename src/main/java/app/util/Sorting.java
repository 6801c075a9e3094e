/*
 * Sorts the list in place with Collections.sort, so equal elements keep their order.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Sorting {
  /** A stable sort. */
  public static void sort(List list, Comparator comparator) {
    Collections.sort(list, comparator);
  }
}
