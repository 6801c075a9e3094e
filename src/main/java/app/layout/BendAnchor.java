package app.layout;

/**
 * What a bend of an edge is anchored to.
 */
public class BendAnchor {
}
