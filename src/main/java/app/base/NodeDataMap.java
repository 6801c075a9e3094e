package app.base;

import B.base.DataMap;

/**
 * A data provider of a graph, read by node or by edge; null where it has no entry.
 */
public class NodeDataMap extends DataMap {
}
