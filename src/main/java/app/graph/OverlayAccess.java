package app.graph;

/** The ignored access argument of {@link OverlayDelegate}'s package constructor. */
final class OverlayAccess {
}
