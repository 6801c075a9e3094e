package app.graph;

/** Ignored argument of the package constructor of SegmentFactory. */
interface SegmentFactoryAccess {
}
