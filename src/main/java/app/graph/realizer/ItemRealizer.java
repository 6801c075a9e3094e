package app.graph.realizer;

import app.graph.Realizer;

import java.awt.Color;

/**
 * What the node and edge realizers share: label, line colour and view state.
 */
public class ItemRealizer extends Realizer {
  public String label;
  public Color line = Color.BLACK;
  public boolean selected;
  public boolean visible = true;
}
