package app.graph;

/** Owns points kept relative to its realizer. */
public interface SegmentOwner {
   Realizer getRealizer();
}
