package app.graph;

/** The path calculator slot of StyleSettings. */
public interface PathCalculator {
}
