package app.graphml.io.output;

import app.core.Graph;
import app.graphml.io.Codec;
import app.graphml.io.IdProvider;
import app.graphml.io.IoContext;
import app.graphml.io.IoEvents;
import app.graphml.io.ReferenceResolver;
import B.base.Cursor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in (see GraphMLSetup): plain GraphML writing on the JDK's DOM.
 * One GraphML write: builds the document through the elements and handlers, with a key for each
 * data name and type of each element kind, and prints it.
 */
public class OutputContext extends IoContext {
  private Document doc;
  private Element current;
  private final Map keys = new LinkedHashMap();
  private OutputStream stream;

  public OutputContext(Graph graph) {
    super(graph);
  }

  public void addElement(OutputElement element) {
    elements.add(element);
  }

  public IoEvents getWriteEvents() {
    return events;
  }

  public OutputStream getStream() {
    return stream;
  }

  public void write(OutputStream out) throws IOException {
    stream = out;
    try {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      current = (Element) doc.appendChild(doc.createElementNS(NS, "graphml"));
      events.fire("begin", this);
      writeItem(graph);
      for (Iterator i = keys.values().iterator(); i.hasNext();) {
        current.insertBefore((Node) i.next(), current.getLastChild());
      }
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.transform(new DOMSource(doc), new StreamResult(out));
    } catch (ParserConfigurationException | TransformerException e) {
      throw new IOException(e);
    }
    events.fire("end", this);
  }

  /** Hands the item to the first element that accepts it; if none does, it is left out. */
  public void writeItem(Object item) {
    for (int i = 0; i < elements.size(); i++) {
      OutputElement e = (OutputElement) elements.get(i);
      if (e.accepts(item)) {
        e.write(this, item);
        return;
      }
    }
  }

  public void writeAll(Cursor items) {
    for (items.toFirst(); items.ok(); items.next()) {
      writeItem(items.current());
    }
  }

  /** Opens a child of the current element, with the item's id unless item is null. */
  public Element open(String tag, Object item) {
    Element e = doc.createElementNS(NS, tag);
    if (item != null) {
      e.setAttribute("id", ((IdProvider) lookup(IdProvider.class)).getId(item));
    }
    current.appendChild(e);
    current = e;
    return e;
  }

  public void close() {
    current = (Element) current.getParentNode();
  }

  public String reference(Object item) {
    return ((ReferenceResolver) lookup(ReferenceResolver.class)).reference((IdProvider) lookup(IdProvider.class), item);
  }

  /** Writes the item's data from all handlers into the current element; values with no codec, null among them, are left out. */
  public void writeData(Object item) {
    Map data = new LinkedHashMap();
    for (int i = 0; i < handlers.size(); i++) {
      ((OutputHandler) handlers.get(i)).write(this, item, data);
    }
    for (Iterator i = data.entrySet().iterator(); i.hasNext();) {
      Map.Entry entry = (Map.Entry) i.next();
      Codec codec = ((ValueEncoder) lookup(ValueEncoder.class)).codecFor(this, entry.getValue());
      if (codec == null) {
        continue;
      }
      String name = current.getLocalName() + " " + entry.getKey() + " " + codec.getType();
      if (!keys.containsKey(name)) {
        Element key = doc.createElementNS(NS, "key");
        key.setAttribute("id", "d" + keys.size());
        key.setAttribute("for", current.getLocalName());
        key.setAttribute("attr.name", (String) entry.getKey());
        key.setAttribute("attr.type", codec.getType());
        keys.put(name, key);
      }
      Element d = (Element) current.appendChild(doc.createElementNS(NS, "data"));
      d.setAttribute("key", ((Element) keys.get(name)).getAttribute("id"));
      d.setTextContent(codec.encode(entry.getValue()));
    }
  }
}
