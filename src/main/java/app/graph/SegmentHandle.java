package app.graph;

/** A point kept by a SegmentProvider. */
public interface SegmentHandle {
}
