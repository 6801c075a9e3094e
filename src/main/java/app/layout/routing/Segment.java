package app.layout.routing;

/**
 * A segment of a routed edge.
 */
public class Segment {
}
