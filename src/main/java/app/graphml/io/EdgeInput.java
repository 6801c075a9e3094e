/*
 * Writes each GraphEdge as an edge element: opens it for the item, sets the source and target
 * references, writes the item's data, then closes it.
 */
package app.graphml.io;

import B.base.GraphEdge;
import org.w3c.dom.Element;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputElement;

public class EdgeInput implements OutputElement {
  public EdgeInput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Object item) {
    return item instanceof GraphEdge;
  }

  public void write(OutputContext context, Object item) {
    Element e = context.open("edge", item);
    // Ends are written as references; EdgeOutput must resolve them, which GraphInput's
    // nodes-before-edges order allows.
    e.setAttribute("source", context.reference(((GraphEdge) item).getSource()));
    e.setAttribute("target", context.reference(((GraphEdge) item).getTarget()));
    context.writeData(item);
    context.close();
  }
}
