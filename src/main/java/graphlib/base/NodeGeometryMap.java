package graphlib.base;

/** The node map the graph creates: objects, numbers and flags per node. */
public class NodeGeometryMap extends NodeDataMap {
}
