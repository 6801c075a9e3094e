package app.graphml.io.input;

import org.w3c.dom.Element;

public interface InputElement {
  boolean accepts(Element element);

  /** Returns the item read; owner is the item of the enclosing element. */
  Object read(InputContext context, Element element, Object owner);
}
