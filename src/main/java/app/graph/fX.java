package app.graph;

/** A style slot of StyleSettings, keyed by this type. */
public interface fX {
}
