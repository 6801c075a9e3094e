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
   PathCalculator pathCalculator;
   DM dmImpl;
   fd fdImpl;
   KA kaImpl;
   By byImpl;
   BendHandler bendHandler;
   aO aOImpl;
   Kx kxImpl;
   StyleHook hook;
   Nn nnImpl;
   G gImpl;

   StyleSettings(String name) {
      this.name = name;
   }
}
