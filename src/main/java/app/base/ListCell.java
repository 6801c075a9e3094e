package app.base;

/**
 * The cell of one element of an {@link ObjectList}.
 */
public class ListCell {
  final Object element;

  ListCell(Object element) {
    this.element = element;
  }
}
