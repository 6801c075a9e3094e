/*
 * Reads a node element that holds a graph element as a group: the GroupFactory makes the item, and
 * readItem records its id and reads its data and children.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputElement;

import org.w3c.dom.Element;

public class GroupOutput implements InputElement {
  public GroupOutput(GraphMLSerializerSetup setup) {
  }

  public boolean accepts(Element element) {
    // getElementsByTagNameNS searches all descendants in any namespace, and readElement takes the
    // first entry that accepts, so this must be listed before NodeOutput.
    return "node".equals(element.getLocalName()) && element.getElementsByTagNameNS("*", "graph").getLength() > 0;
  }

  public Object read(InputContext context, Element element, Object owner) {
    return context.readItem(element, ((GroupFactory) context.lookup(GroupFactory.class)).createGroup(context, owner));
  }
}
