package app.graph;

/** Initializes a realizer when its configuration is applied. */
public interface Qw {
   void initialize(ConfigurableNodeRealizer realizer);
}
