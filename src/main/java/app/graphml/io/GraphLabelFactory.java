/*
 * Puts the label text on the owner's realizer when the owner is a node or edge of a view graph,
 * and returns the text itself as the label.
 */
package app.graphml.io;

import app.graphml.io.input.InputContext;
import app.graph.realizer.ItemRealizer;
import app.graph.realizer.RealizerFactory;

public class GraphLabelFactory implements LabelFactory {
  public GraphLabelFactory(GraphMLSerializerSetup setup) {
  }

  public Object createLabel(InputContext context, Object owner, String text) {
    ItemRealizer r = RealizerFactory.realizerOf(owner);
    if (r != null) {
      r.label = text;
    }
    return text;
  }
}
