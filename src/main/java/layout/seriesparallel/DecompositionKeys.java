package layout.seriesparallel;

/**
 * Keys of the data providers that give the series-parallel decomposition of a graph.
 */
public class DecompositionKeys {
  public static final Object LEFT_DECOMPOSITION_KEY = "DecompositionKeys.LEFT_DECOMPOSITION_KEY";
  public static final Object RIGHT_DECOMPOSITION_KEY = "DecompositionKeys.RIGHT_DECOMPOSITION_KEY";
  /** Decomposition edge to the EdgeList of the edges it stands for. */
  public static final Object EDGE_LISTS_KEY = "DecompositionKeys.EDGE_LISTS_KEY";
}
