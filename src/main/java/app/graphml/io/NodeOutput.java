/*
 * Reads a node element into a new item from the context's NodeFactory, then records the item's id
 * and reads its data and children.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputElement;

import org.w3c.dom.Element;

public class NodeOutput implements InputElement {
  public NodeOutput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Element element) {
    // This accepts every node, group nodes included, so GroupOutput must come before it in the
    // list.
    return "node".equals(element.getLocalName());
  }

  public Object read(InputContext context, Element element, Object owner) {
    return context.readItem(element, ((NodeFactory) context.lookup(NodeFactory.class)).createNode(context, owner));
  }
}
