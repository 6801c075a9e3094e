package app.ralrazo;

/**
 * A place reserved for an anchor.
 */
class Slot {
  private final Offset offset;

  Slot(Offset offset) {
    this.offset = offset;
  }

  Offset getOffset() {
    return offset;
  }
}
