package app.graph;

/** Optional hook of a style, run on a graph right after the style is installed on it. */
public interface StyleHook {
   void apply(StyledGraph graph);
}
