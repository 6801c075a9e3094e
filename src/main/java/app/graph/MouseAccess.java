package app.graph;

/** The ignored access argument of {@link LastMouseListener}'s package constructor. */
final class MouseAccess {
}
