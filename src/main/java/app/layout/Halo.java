package app.layout;

/**
 * Free margins kept around an element.
 */
public class Halo {
  public double left;
  public double right;
  public double top;
  public double bottom;
}
