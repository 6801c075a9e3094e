package app.layout.orthogonal.obstacles;

import app.base.GraphNode;
import app.base.ObjectList;
import app.layout.LayoutGraph;

/**
 * Tells what rectangles ({@code Point2}) a node takes up.
 */
public interface ObstacleSource {
  ObjectList getObstacles(LayoutGraph graph, GraphNode node);
}
