/*
 * Edge-keyed DataMap; LayoutGraph.createEdgeMap makes it and disposeEdgeMap clears it.
 */
package layout.base;

public class EdgeDataMap extends DataMap {
}
