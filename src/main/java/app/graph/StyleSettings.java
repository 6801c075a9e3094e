package app.graph;

/**
 * One named style: the implementation registered for each style slot, or null.
 */
final class StyleSettings {
   final String name;
   No noImpl;
   fX fXImpl;
   Ng ngImpl;
   S sImpl;
   Qo qoImpl;
   Kd pathCalculator;
   DM dmImpl;
   fd fdImpl;
   KA kaImpl;
   By byImpl;
   KM bendHandler;
   aO aOImpl;
   Kx kxImpl;
   Om omImpl;
   Nn nnImpl;
   G gImpl;

   StyleSettings(String name) {
      this.name = name;
   }
}
