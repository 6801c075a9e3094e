package app.ralrazo;

/**
 * The group key of an edge; an edge without a key is left out of grouping.
 */
class RouteSpec {
  private final Object key;

  RouteSpec(Object key) {
    this.key = key;
  }

  Object getKey() {
    return key;
  }

  boolean isIgnored() {
    return key == null;
  }
}
