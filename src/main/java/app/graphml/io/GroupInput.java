package app.graphml.io;

import app.graph.realizer.GroupNodeRealizer;
import app.graph.realizer.RealizerFactory;
import org.w3c.dom.Element;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputElement;

/**
 * Writes a node with a group realizer as a node element holding a graph element, which marks it
 * as a group; its members are written as nodes of the enclosing graph.
 */
public class GroupInput implements OutputElement {
  public GroupInput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Object item) {
    return RealizerFactory.realizerOf(item) instanceof GroupNodeRealizer;
  }

  public void write(OutputContext context, Object item) {
    context.open("node", item);
    context.writeData(item);
    Element g = context.open("graph", null);
    g.setAttribute("id", ((IdProvider) context.lookup(IdProvider.class)).getId(item) + ":");
    g.setAttribute("edgedefault", "directed");
    context.close();
    context.close();
  }
}
