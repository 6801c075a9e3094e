package layout.base;

/**
 * A node map of a layout run (shapes and series information of nodes).
 */
public class NodeGeometryMap extends DataMap {
}
