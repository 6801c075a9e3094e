package app.ralrazo;

/**
 * Where in its cell an anchor lies.
 */
class Offset {
  private final double value;

  Offset(double value) {
    this.value = value;
  }

  double getValue() {
    return value;
  }

  /** Equal up to rounding. */
  boolean matches(Offset other) {
    return other != null && Math.abs(value - other.value) < 1e-6;
  }
}
