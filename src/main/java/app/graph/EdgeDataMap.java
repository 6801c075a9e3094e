/*
 * A DataMap for edges that adds no members of its own.
 */
package app.graph;

import B.base.DataMap;

public class EdgeDataMap extends DataMap {
}
