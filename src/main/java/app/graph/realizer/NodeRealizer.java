package app.graph.realizer;

import java.awt.Color;

/**
 * The visual of a node: a box at the realizer's location, filled and bordered.
 */
public class NodeRealizer extends ItemRealizer {
  public double width = 30;
  public double height = 30;
  public Color fill = Color.WHITE;
}
