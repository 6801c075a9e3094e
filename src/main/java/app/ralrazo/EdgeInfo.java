package app.ralrazo;

/**
 * What the router knows of an edge: its cost.
 */
class EdgeInfo {
  private final double cost;

  EdgeInfo(double cost) {
    this.cost = cost;
  }

  double getCost() {
    return cost;
  }
}
