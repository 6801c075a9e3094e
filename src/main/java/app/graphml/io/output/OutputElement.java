/*
 * OutputContext.writeItem calls write on the first element that accepts an item.
 */
package app.graphml.io.output;

public interface OutputElement {
  boolean accepts(Object item);

  void write(OutputContext context, Object item);
}
