package app.graphml.io;

import app.graph.realizer.ItemRealizer;
import app.graph.realizer.QuadCurveEdgeRealizer;

import java.util.Map;

public class QuadCurveDeserializer extends RealizerDeserializer {
  public QuadCurveDeserializer() {
    super("quadcurve", QuadCurveEdgeRealizer.class);
  }

  public void write(ItemRealizer realizer, Map data) {
    RealizerFields.write(realizer, QuadCurveEdgeRealizer.class, "straightness", data);
  }

  public void read(ItemRealizer realizer, Map data) {
    RealizerFields.read(realizer, QuadCurveEdgeRealizer.class, "straightness", data);
  }
}
