/*
 * Reads edge elements: resolves the source and target attributes to items already read, has the
 * looked-up EdgeFactory make the edge, then lets the context read the element into it.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputElement;

import org.w3c.dom.Element;

public class EdgeOutput implements InputElement {
  public EdgeOutput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Element element) {
    return "edge".equals(element.getLocalName());
  }

  public Object read(InputContext context, Element element, Object owner) {
    Object source = context.resolve(element.getAttribute("source"));
    Object target = context.resolve(element.getAttribute("target"));
    // An end that is not found stops the read, naming the edge's id.
    if (source == null || target == null) {
      throw new IllegalArgumentException("unknown end of edge " + element.getAttribute("id"));
    }
    // An EdgeFactory lookup must be registered before reading.
    return context.readItem(element, ((EdgeFactory) context.lookup(EdgeFactory.class)).createEdge(context, source, target));
  }
}
