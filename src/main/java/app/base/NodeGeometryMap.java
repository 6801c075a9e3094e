/*
 * NodeDataMap subtype with no members of its own.
 */
package app.base;

public class NodeGeometryMap extends NodeDataMap {
}
