package app.graph;

/** What an {@link OverlayRenderer} paints for; nothing here reads it. */
public class Overlay {
}
