package app.util;

public class Ordering {
  /** -1, 0 or 1 as a is less than, equal to or greater than b. */
  public static int compare(double a, double b) {
    return Double.compare(a, b);
  }
}
