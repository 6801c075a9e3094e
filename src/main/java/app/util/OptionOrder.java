package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OptionOrder {

  /** Sorts the list in place, keeping equal elements in their order. */
  public static void sort(List list, Comparator comparator) {
    Collections.sort(list, comparator);
  }
}
