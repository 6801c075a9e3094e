package app.graph;

/** A label with a cost and an optional second reference. */
class SpanBase {
   final double cost;
   final Object ref;

   SpanBase(double cost, Object ref) {
      this.cost = cost;
      this.ref = ref;
   }
}
