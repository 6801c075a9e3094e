package app.graph;

/** A slot of RealizerConfiguration, keyed by this type. */
public interface NR {
}
