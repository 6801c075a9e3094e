/*
 * Tests GraphML writing and reading through GraphMLSerializerSetup, mostly by round trips. A graph
 * is written to a UTF-8 string, read into an empty graph and compared with the original through
 * describe. The sample viewGraph has two shape nodes and one image node, joined by a bent
 * poly-line edge and an arc edge. Other tests cover the order of the serializer lists, a plain
 * Graph that has only graph-level data, realizers of unknown kinds, typed node data and an edge
 * inside a nested graph.
 */
package app.graphml.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import app.core.Graph;
import app.graph.ViewGraph;
import app.graph.realizer.ArcEdgeRealizer;
import app.graph.realizer.EdgeRealizer;
import app.graph.realizer.ImageNodeRealizer;
import app.graph.Marker;
import app.graph.realizer.PolyLineEdgeRealizer;
import app.graph.realizer.ShapeNodeRealizer;
import app.graphml.io.output.OutputContext;
import B.base.DataMap;
import B.base.EdgeCursor;
import B.base.GraphNode;
import B.base.NodeCursor;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GraphMLSerializerSetupTest {
  /**
   * Node indexes follow creation: a is n0 at x 0, b is n1 at x 100, and the image node c is n2 at
   * x 50.
   */
  static ViewGraph viewGraph() {
    ViewGraph g = new ViewGraph();
    GraphNode a = node(g, new ShapeNodeRealizer(), 0, Color.RED);
    GraphNode b = node(g, new ShapeNodeRealizer(), 100, Color.GREEN);
    ImageNodeRealizer image = new ImageNodeRealizer();
    image.image = "file:/c.png";
    GraphNode c = node(g, image, 50, Color.BLUE);
    PolyLineEdgeRealizer bent = new PolyLineEdgeRealizer();
    bent.bends.add(new Point2D.Double(10, 70));
    g.setRealizer(g.createEdge(a, c), bent);
    g.setRealizer(g.createEdge(c, b), new ArcEdgeRealizer());
    return g;
  }

  /**
   * x sets the location (x, x / 2), the width 20 + x and the label "n" + x; for x 50 that gives
   * (50, 25), width 70 and label "n50.0".
   */
  static GraphNode node(ViewGraph g, Marker r, double x, Color fill) {
    GraphNode n = g.createNode();
    r.setLocation(x, x / 2);
    r.width = 20 + x;
    r.label = "n" + x;
    r.fill = fill;
    g.setRealizer(n, r);
    return n;
  }

  /**
   * Writes to bytes and decodes them as UTF-8, the same charset read uses for encoding.
   */
  static String write(GraphMLSetup setup, Graph g) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    setup.write(g, out);
    return out.toString("UTF-8");
  }

  static Graph read(GraphMLSetup setup, String text, Graph g) throws Exception {
    setup.read(g, new ByteArrayInputStream(text.getBytes("UTF-8")));
    return g;
  }

  /** Ends, realizer kinds, geometry, labels, colours, images and bends. */
  static String describe(ViewGraph g) {
    // Elements are listed in cursor order and edge ends by node index, so two graphs describe
    // equal only if their order and indexes match.
    String s = "";
    for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
      Marker r = g.getRealizer(c.node());
      s += r.getClass().getSimpleName() + " " + r.getX() + " " + r.getY() + " " + r.width + " " + r.height + " " + r.label
          + " " + r.fill + (r instanceof ImageNodeRealizer ? ((ImageNodeRealizer) r).image : "") + "\n";
    }
    for (EdgeCursor c = g.edges(); c.ok(); c.next()) {
      EdgeRealizer r = g.getRealizer(c.edge());
      s += c.edge().getSource().index() + ">" + c.edge().getTarget().index() + " " + r.getClass().getSimpleName() + " " + r.bends + "\n";
    }
    return s;
  }

  @Test
  void writesViewGraphAsGraphML() throws Exception {
    String text = write(new GraphMLSerializerSetup(), viewGraph());
    assertTrue(text.contains("<node id=\"n2\">"));
    // Node ids are n plus the index; the first edge runs from a (n0) to c (n2).
    assertTrue(text.contains("id=\"e0\" source=\"n0\" target=\"n2\""));
    assertTrue(text.contains(">10.0,70.0</data>"));
    // c's x, y, width and height; the height is 30, since node never sets it.
    assertTrue(text.contains(">50.0,25.0,70.0,30.0</data>"));
    // Blue is written as hex RGB followed by its alpha, ff.
    assertTrue(text.contains(">#0000ffff</data>"));
    assertTrue(text.contains(">arc</data>"));
  }

  @Test
  void readsWrittenGraphBack() throws Exception {
    ViewGraph g = viewGraph();
    GraphMLSerializerSetup setup = new GraphMLSerializerSetup();
    ViewGraph r = (ViewGraph) read(setup, write(setup, g), new ViewGraph());
    // Reading what was written gives the same description as the original.
    assertEquals(describe(g), describe(r));
    assertTrue(describe(r).contains("ImageNodeRealizer 50.0 25.0 70.0 30.0 n50.0 java.awt.Color[r=0,g=0,b=255]file:/c.png"));
    assertTrue(describe(r).contains("0>2 PolyLineEdgeRealizer [Point2D.Double[10.0, 70.0]]"));
  }

  @Test
  void newestListEntryIsAskedFirst() throws Exception {
    GraphMLSerializerSetup setup = new GraphMLSerializerSetup();
    // The returned list is live: entries added later show up in it.
    List list = GraphMLSerializerSetup.getSerializers(setup);
    // By default ShapeSerializer is the last of eight serializers and PolyLineDeserializer the
    // last of six deserializers.
    assertSame(ShapeSerializer.class, list.get(7).getClass());
    assertSame(PolyLineDeserializer.class, GraphMLSerializerSetup.getDeserializers(setup).get(5).getClass());
    RealizerSerializer mine = new RealizerSerializer("mine", ShapeNodeRealizer.class, new String[0]) {
    };
    setup.addSerializer(mine);
    // Two adds and one remove leave nine entries with mine at the front, so each add inserts an
    // entry and each remove drops only one.
    setup.addSerializer(mine);
    setup.removeSerializer(mine);
    assertSame(mine, list.get(0));
    assertEquals(9, list.size());
    String text = write(setup, viewGraph());
    // Shape nodes are now written under the name "mine", and the text still reads back to the same
    // description.
    assertTrue(text.contains(">mine</data>"));
    assertEquals(describe(viewGraph()), describe((ViewGraph) read(setup, text, new ViewGraph())));
    try {
      // A null deserializer is refused and the list stays at six.
      setup.addDeserializer(null);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals(6, GraphMLSerializerSetup.getDeserializers(setup).size());
    }
  }

  @Test
  void plainGraphIsWrittenWithTheGraphElementOnly() throws Exception {
    Graph g = new Graph();
    g.createEdge(g.createNode(), g.createNode());
    DataMap data = new DataMap();
    data.set(g, "title");
    g.addDataProvider("data", data);
    String text = write(new GraphMLSerializerSetup(), g);
    // A plain Graph is written without node elements even though it has two nodes, so the read
    // graph is empty apart from the graph-level "title".
    assertFalse(text.contains("<node"));
    Graph r = read(new GraphMLSerializerSetup(), text, new Graph());
    assertEquals(0, r.nodeCount());
    assertEquals("title", ((DataMap) r.getDataProvider("data")).get(r));
  }

  @Test
  void realizersOfUnknownKindsAreSkipped() throws Exception {
    ViewGraph g = new ViewGraph();
    // An anonymous Marker subclass is written without any realizer data.
    node(g, new Marker() {
    }, 10, Color.RED);
    String text = write(new GraphMLSerializerSetup(), g);
    assertFalse(text.contains("realizer"));
    String read = describe((ViewGraph) read(new GraphMLSerializerSetup(), text, new ViewGraph()));
    // On reading it becomes a ShapeNodeRealizer with the same place, width, label and fill.
    assertEquals("ShapeNodeRealizer 10.0 5.0 30.0 30.0 n10.0 java.awt.Color[r=255,g=0,b=0]\n", read);
    // With an unknown realizer name in the text, the graph still reads back to the same
    // description.
    String unknown = write(new GraphMLSerializerSetup(), viewGraph()).replace(">shape<", ">nosuch<");
    assertEquals(describe(viewGraph()), describe((ViewGraph) read(new GraphMLSerializerSetup(), unknown, new ViewGraph())));
    // With setOutputProperties overridden to do nothing, writing the same graph fails with a
    // message starting "no realizer entry".
    GraphMLSerializerSetup strict = new GraphMLSerializerSetup() {
      protected void setOutputProperties(Graph typeHint, OutputContext callback) {
      }
    };
    try {
      write(strict, g);
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(e.getMessage().startsWith("no realizer entry"));
    }
  }

  @Test
  void dataOfMixedTypesReadsBackWithTheirTypes() throws Exception {
    ViewGraph g = viewGraph();
    // A fourth node makes the node count match the four values.
    node(g, new ShapeNodeRealizer(), 150, Color.RED);
    List values = Arrays.asList(new Object[] {Integer.valueOf(5), "five", Float.valueOf(1.5f), Long.valueOf(7)});
    DataMap data = new DataMap();
    for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
      // Each node gets the value at its own index; List.equals compares element by element, so
      // Integer 5 and Long 7 must come back with their own types.
      data.set(c.node(), values.get(c.node().index()));
    }
    g.addDataProvider("data", data);
    GraphMLSerializerSetup setup = new GraphMLSerializerSetup();
    ViewGraph r = (ViewGraph) read(setup, write(setup, g), new ViewGraph());
    List read = new ArrayList();
    for (NodeCursor c = r.nodes(); c.ok(); c.next()) {
      read.add(((DataMap) r.getDataProvider("data")).get(c.node()));
    }
    assertEquals(values, read);
  }

  @Test
  void edgeInNestedGraphEndsAtNodeDeclaredLater() throws Exception {
    // Node g holds a nested graph whose edge ends at b, which is declared only later in the outer
    // graph.
    String text = "<graphml xmlns=\"" + IoContext.NS + "\"><graph id=\"G\"><node id=\"g\"><graph id=\"g:\">"
        + "<node id=\"a\"/><edge id=\"e\" source=\"a\" target=\"b\"/></graph></node><node id=\"b\"/></graph></graphml>";
    ViewGraph r = (ViewGraph) read(new GraphMLSerializerSetup(), text, new ViewGraph());
    assertEquals(3, r.nodeCount());
    assertEquals(1, r.edgeCount());
    // g is index 0, a is 1 and b is 2, so the edge runs 1>2.
    assertEquals("1>2", r.edges().edge().getSource().index() + ">" + r.edges().edge().getTarget().index());
  }
}
