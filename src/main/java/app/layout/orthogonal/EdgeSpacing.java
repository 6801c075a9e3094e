package app.layout.orthogonal;

/**
 * The free space along an edge: at its head, at its tail, and its whole length.
 */
public class EdgeSpacing {
  private double head;
  private double length;
  private double tail;

  public double getHead() {
    return head;
  }

  public void setHead(double head) {
    this.head = head;
  }

  public double getLength() {
    return length;
  }

  public void setLength(double length) {
    this.length = length;
  }

  public double getTail() {
    return tail;
  }

  public void setTail(double tail) {
    this.tail = tail;
  }
}
