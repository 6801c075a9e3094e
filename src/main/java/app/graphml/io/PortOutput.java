/*
 * Reads a port element: the PortFactory makes the port from its owner and name attribute, then the
 * element's children are read into that port.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputElement;

import org.w3c.dom.Element;

public class PortOutput implements InputElement {
  public PortOutput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Element element) {
    return "port".equals(element.getLocalName());
  }

  public Object read(InputContext context, Element element, Object owner) {
    // getAttribute returns an empty string when the name attribute is absent.
    Object port = ((PortFactory) context.lookup(PortFactory.class)).createPort(context, owner, element.getAttribute("name"));
    context.readChildren(element, port);
    return port;
  }
}
