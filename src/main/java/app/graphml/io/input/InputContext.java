package app.graphml.io.input;

import app.core.Graph;
import app.graphml.io.Codec;
import app.graphml.io.IdAcceptor;
import app.graphml.io.IoContext;
import app.graphml.io.IoEvents;
import app.graphml.io.ReferenceResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Stand-in (see GraphMLSetup): plain GraphML reading on the JDK's DOM.
 * One GraphML read: parses the text and hands its elements to the input elements and its data,
 * decoded by the codecs, to the handlers.
 */
public class InputContext extends IoContext {
  /** key id to {name, type} */
  private final Map keys = new HashMap();
  /** edge elements with their owners, read once all nodes are */
  private final List edges = new ArrayList();

  public InputContext(Graph graph) {
    super(graph);
  }

  public void addElement(InputElement element) {
    elements.add(element);
  }

  public IoEvents getReadEvents() {
    return events;
  }

  public void read(InputStream in) throws IOException {
    Element root;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      root = f.newDocumentBuilder().parse(in).getDocumentElement();
    } catch (ParserConfigurationException | SAXException e) {
      throw new IOException(e);
    }
    events.fire("begin", this);
    for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
      if ("key".equals(c.getLocalName())) {
        Element k = (Element) c;
        keys.put(k.getAttribute("id"), new String[] {k.getAttribute("attr.name"), k.getAttribute("attr.type")});
      }
    }
    readChildren(root, graph);
    for (int i = 0; i < edges.size(); i++) {
      Object[] edge = (Object[]) edges.get(i);
      readElement((Element) edge[0], edge[1]);
    }
    events.fire("end", this);
  }

  /** Reads the child elements other than keys and data; edges wait until all nodes are read. */
  public void readChildren(Element element, Object owner) {
    for (int pass = 0; pass < 2; pass++) {
      for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
        String tag = c.getLocalName();
        if (c instanceof Element && !"key".equals(tag) && !"data".equals(tag) && "edge".equals(tag) == (pass == 1)) {
          if (pass == 0) {
            readElement((Element) c, owner);
          } else {
            edges.add(new Object[] {c, owner});
          }
        }
      }
    }
  }

  /** Hands the element to the first input element that accepts it; if none does, it is skipped. */
  public Object readElement(Element element, Object owner) {
    for (int i = 0; i < elements.size(); i++) {
      InputElement e = (InputElement) elements.get(i);
      if (e.accepts(element)) {
        return e.read(this, element, owner);
      }
    }
    return null;
  }

  /** Keeps the item under the element's id, then reads the element's data and children into it. */
  public Object readItem(Element element, Object item) {
    ((IdAcceptor) lookup(IdAcceptor.class)).accept(element.getAttribute("id"), item);
    readData(element, item);
    readChildren(element, item);
    return item;
  }

  public Object resolve(String reference) {
    return ((ReferenceResolver) lookup(ReferenceResolver.class)).resolve((IdAcceptor) lookup(IdAcceptor.class), reference);
  }

  /** Decodes the element's data, name to value, and gives them to the handlers. */
  public void readData(Element element, Object item) {
    Map data = new LinkedHashMap();
    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
      String[] key = "data".equals(c.getLocalName()) ? (String[]) keys.get(((Element) c).getAttribute("key")) : null;
      if (key != null) {
        Codec codec = codec(key[1]);
        data.put(key[0], codec == null ? c.getTextContent() : codec.decode(c.getTextContent()));
      }
    }
    // Last added first: the realizer handlers, added after the aspect handlers, give the item the
    // realizer of its kind before the aspect handlers fill it.
    for (int i = handlers.size() - 1; i >= 0; i--) {
      ((InputHandler) handlers.get(i)).read(this, item, data);
    }
  }

  private Codec codec(String type) {
    for (int i = 0; i < extensions.size(); i++) {
      if (((Codec) extensions.get(i)).getType().equals(type)) {
        return (Codec) extensions.get(i);
      }
    }
    return null;
  }
}
