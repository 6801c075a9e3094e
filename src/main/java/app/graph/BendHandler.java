package app.graph;

/** The bend handler slot of StyleSettings. */
public interface BendHandler {
}
