package app.graph;

/** An element whose bounds BoundsUpdaters are told of. */
public interface LayoutItem {
}
