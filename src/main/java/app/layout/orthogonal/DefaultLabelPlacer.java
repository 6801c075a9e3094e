package app.layout.orthogonal;

import app.geom.Point2;
import app.geom.PortRange;
import app.layout.EdgeBundleEntry;
import app.layout.EdgeRouter;
import app.layout.LayoutGraph;

import java.util.Map;

/**
 * Gives each label the box of its size around the centre it was placed at.
 */
class DefaultLabelPlacer extends EdgeRouter {
  private final Map boxes;

  /** @param boxes also receives each label's box, or null */
  DefaultLabelPlacer(Map boxes) {
    this.boxes = boxes;
  }

  public void placeLabel(LayoutGraph graph, EdgeBundleEntry label) {
    PortRange c = label.getCenter();
    if (c == null) {
      return;
    }
    Point2 box = new Point2(c.x - label.getWidth() / 2, c.y - label.getHeight() / 2,
        label.getWidth(), label.getHeight());
    label.setBounds(box);
    if (boxes != null) {
      boxes.put(label, box);
    }
  }
}
