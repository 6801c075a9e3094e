/*
 * Node-keyed DataMap type that adds no members of its own.
 */
package graphlib.base;

import B.base.DataMap;

public class NodeDataMap extends DataMap {
}
