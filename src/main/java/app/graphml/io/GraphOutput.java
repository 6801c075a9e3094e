package app.graphml.io;

import app.core.Graph;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputElement;

import org.w3c.dom.Element;

/**
 * Reads a graph element: the data of the top graph, then the nodes and then the edges.
 */
public class GraphOutput implements InputElement {
  public GraphOutput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Element element) {
    return "graph".equals(element.getLocalName());
  }

  public Object read(InputContext context, Element element, Object owner) {
    if (owner instanceof Graph) {
      context.readData(element, owner);
    }
    context.readChildren(element, owner);
    return owner;
  }
}
