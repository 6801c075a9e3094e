/*
 * Builds a three-node view graph with a plain shape, an ellipse and an image realizer, plus a bent
 * polyline edge and an arc edge. It writes the graph as GraphML into memory, prints the XML, reads
 * it into a fresh graph and compares text descriptions of both. describe is the only comparison
 * key, so a property it does not print is not checked by the "same" line.
 */
package example;

import app.graph.ViewGraph;
import app.graph.realizer.ArcEdgeRealizer;
import app.graph.realizer.EdgeRealizer;
import app.graph.realizer.ImageNodeRealizer;
import app.graph.Marker;
import app.graph.realizer.PolyLineEdgeRealizer;
import app.graph.realizer.ShapeNodeRealizer;
import app.graphml.io.GraphMLSerializerSetup;
import B.base.EdgeCursor;
import B.base.GraphEdge;
import B.base.GraphNode;
import B.base.NodeCursor;
import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The GraphML job of the example; {@link Example} runs it by name. */
class GraphMLJobs {
  /** Writes a small view graph as GraphML, reads it back and prints both graphs. */
  static void graphml() throws Exception {
    ViewGraph g = new ViewGraph();
    GraphNode a = node(g, new ShapeNodeRealizer(), 0, 0, "a", Color.YELLOW);
    ShapeNodeRealizer ellipse = new ShapeNodeRealizer();
    ellipse.shape = "ellipse";
    GraphNode b = node(g, ellipse, 100, 0, "b", Color.CYAN);
    ImageNodeRealizer image = new ImageNodeRealizer();
    image.image = "file:/tmp/c.png";
    GraphNode c = node(g, image, 50, 80, "c", Color.PINK);
    PolyLineEdgeRealizer bent = new PolyLineEdgeRealizer();
    bent.bends.add(new Point2D.Double(15, 60));
    bent.bends.add(new Point2D.Double(30, 95));
    // Edge a->c gets two bends, at (15,60) and (30,95), and describe prints them from the edge
    // realizer's bends list.
    g.setRealizer(g.createEdge(a, c), bent);
    ArcEdgeRealizer arc = new ArcEdgeRealizer();
    arc.arcHeight = 25;
    g.setRealizer(g.createEdge(a, b), arc);

    GraphMLSerializerSetup setup = new GraphMLSerializerSetup();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    setup.write(g, out);
    System.out.println(out.toString("UTF-8"));
    ViewGraph read = new ViewGraph();
    // The bytes are read back into a separate, empty ViewGraph, so describe(read) reflects only
    // what the GraphML carried.
    setup.read(read, new ByteArrayInputStream(out.toByteArray()));
    System.out.println("written:\n" + describe(g) + "read:\n" + describe(read));
    System.out.println("same: " + describe(g).equals(describe(read)));
  }

  /**
   * Every node gets width 40 and the given location, label and fill. Height is not set here, so
   * describe shows whatever the realizer holds.
   */
  static GraphNode node(ViewGraph g, Marker r, double x, double y, String label, Color fill) {
    GraphNode n = g.createNode();
    r.setLocation(x, y);
    r.width = 40;
    r.label = label;
    r.fill = fill;
    g.setRealizer(n, r);
    return n;
  }

  static String describe(ViewGraph g) {
    String s = "";
    for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
      Marker r = g.getRealizer(c.node());
      // Only shape realizers add their shape name, so the ellipse node prints "ellipse" and the
      // image node prints nothing extra.
      String shape = r instanceof ShapeNodeRealizer ? " " + ((ShapeNodeRealizer) r).shape : "";
      // The fill is printed as hexadecimal ARGB from getRGB. For example, Color.YELLOW, which is
      // opaque red 255, green 255, blue 0, prints as ffffff00.
      s += "  node " + c.node().index() + " " + r.getClass().getSimpleName() + shape + " " + r.label + " at " + r.getX()
          + "," + r.getY() + " size " + r.width + "x" + r.height + " fill " + Integer.toHexString(r.fill.getRGB()) + "\n";
    }
    for (EdgeCursor c = g.edges(); c.ok(); c.next()) {
      GraphEdge e = c.edge();
      EdgeRealizer r = g.getRealizer(e);
      // Each edge is printed by the indices of its end nodes, its realizer class and its bends.
      s += "  edge " + e.getSource().index() + "->" + e.getTarget().index() + " " + r.getClass().getSimpleName() + " bends " + r.bends + "\n";
    }
    return s;
  }
}
