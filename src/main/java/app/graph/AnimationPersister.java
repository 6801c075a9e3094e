package app.graph;

/** Passed to animations; nothing here reads it. */
public class AnimationPersister {
}
