package app.graph;

/** Ignored argument of the package constructor of StyleRegistry and RealizerRegistry. */
interface RegistryAccess {
}
