package app.graph;

/** Initializes a realizer when its configuration is applied. */
public interface RealizerInitializer {
   void initialize(ConfigurableNodeRealizer realizer);
}
