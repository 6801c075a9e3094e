package app.graph;

/** A label with cost d and an optional second reference. */
class SpanBase {
   final double d;
   final Object ref;

   SpanBase(double d, Object ref) {
      this.d = d;
      this.ref = ref;
   }
}
