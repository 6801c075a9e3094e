package layout.seriesparallel.placement;

/**
 * How a node is laid out; given per node under {@link RouterOptions#NODE_LAYOUT_KEY}.
 */
public interface NodeLayoutInfo {
}
