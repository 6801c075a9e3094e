/*
 * An empty DataMap subclass, giving edge maps a separate type.
 */
package graphlib.base;

import B.base.DataMap;

public class EdgeDataMap extends DataMap {
}
